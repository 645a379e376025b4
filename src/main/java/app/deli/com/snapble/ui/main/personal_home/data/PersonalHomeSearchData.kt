/*
 * One search-result or place entry, where coordinates and distance default to 0.0 rather than
 * null, and isHeader defaults to false.
 */
package app.deli.com.snapble.ui.main.personal_home.data

data class PersonalHomeSearchData(
    val searchResult : String? = null,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var distance: Double? = 0.0,
    var address: String? = null,
    var uuid: String? = null,
    var isHeader: Boolean = false
)
