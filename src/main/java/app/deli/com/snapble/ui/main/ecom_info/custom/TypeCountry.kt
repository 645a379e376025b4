/*
 * Numbers the address levels from country 0 to ward 3; the spinner sends this number with each
 * selection.
 */
package app.deli.com.snapble.ui.main.ecom_info.custom

enum class TypeCountry(val type: Int) {
    COUNTRY(0),CITY(1), DISTRICT(2), WARD(3)
}
