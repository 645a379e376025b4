/*
 * Turns a search query into a blog-list request for the fragment's partner. Both branches first
 * set isSearch to true. A blank query sends an empty search string; any other query is sent as
 * typed.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest

class SearchQueryHandler(private val fragment: ExploreMerchantFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.apply {
            // Whitespace-only counts as blank, so "   " is sent as "".
            if (it.isBlank()) {
                isSearch = true
                presenter.pPerformServerGetPartnerListBlog(
                    request = PartnerRequest.PartnerParam(
                        partnerId = getPartnerId(),
                        search = ""
                    )
                )
            } else {
                isSearch = true
                presenter.pPerformServerGetPartnerListBlog(
                    request = PartnerRequest.PartnerParam(
                        partnerId = getPartnerId(),
                        search = it
                    )
                )
            }
        }
    }
}
