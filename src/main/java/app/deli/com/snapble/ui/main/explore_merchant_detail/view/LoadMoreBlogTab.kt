/*
 * Page loader for the blog tab. Given a page number, it asks the presenter for that page of the
 * blog list of the fragment's partner.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest

class LoadMoreBlogTab(
    private val fragment: ExploreMerchantFragment
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // The partner id is read from the fragment on each call.
        fragment.presenter.pPerformServerGetPartnerListBlog(
            request = PartnerRequest.PartnerParam(
                partnerId = fragment.getPartnerId(),
                page = page
            )
        )
    }
}
