/*
 * Requests page one of all partners, with an empty keyword and the fragment's categoryId.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class AllPartnerLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.callApiGetAllListPartner(1, "", fragment.categoryId)
    }
}
