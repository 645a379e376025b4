/*
 * Re-runs searching for the chosen type, passing along the fragment's previous lastSearchType.
 */
package app.deli.com.snapble.ui.main.personal_home.view

class PersonalHomeSearchTypeCallback(private val fragment: PersonalHomeFragment) : (Int) -> Unit {
    override fun invoke(type: Int) {
        fragment.requestSearchingByOnType(fragment.lastSearchType, type)
    }
}
