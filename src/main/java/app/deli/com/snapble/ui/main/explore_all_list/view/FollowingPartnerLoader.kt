/*
 * Requests page one of followed partners, with an empty keyword and the fragment's categoryId.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

class FollowingPartnerLoader(private val fragment: ExploreAllListFragment) : () -> Unit {
    override fun invoke() {
        fragment.callApiGetListPartnerFollowing(1, "", fragment.categoryId)
    }
}
