/*
 * When invoked, passes the stored partner id and isFollow value to the presenter's follow request.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal class FollowPartnerAction(
    private val fragment: ExploreAllListFragment,
    private val partnerId: String,
    private val isFollow: Int
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.pServerPostFollowPartner(partnerId, isFollow)
    }
}
