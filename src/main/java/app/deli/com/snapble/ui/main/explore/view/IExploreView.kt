/*
 * Declares one success callback per explore section, each handed that section's response data.
 * Banners alone arrive as a plain List of ExploreBannerData rather than a wrapping response
 * object. Because it extends IFrgCoreNewDetailPost, an implementer must also satisfy that
 * contract.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.data.network.response.explore.ExploreBannerData
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponseData
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreProductData
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponseData
import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost

interface IExploreView : IFrgCoreNewDetailPost {
    fun vGetListProductSuccess(responseData: ExploreProductData)
    fun vGetListPartnerSuccess(responseData: ExplorePartnerResponseData)
    fun vGetListNearbySuccess(responseData: ExploreNearbyResponseData)
    fun vGetListPromotionSuccess(responseData: ExplorePromotionResponseData)
    fun vGetListChallengeSuccess(responseData: ExploreChallengeResponseData)
    fun vGetListEventSuccess(responseData: ExploreEventResponseData)
    /**
     * The list type allows an empty list, so implementations should cope with zero banners.
     */
    fun vGetListBannerSuccess(responseData: List<ExploreBannerData>)
}
