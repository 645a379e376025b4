/*
 * Describes one explore section as an int type tag plus six nullable response payloads, one slot
 * per content kind, with every payload defaulting to null.
 */
package app.deli.com.snapble.ui.main.explore.data

import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponseData
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponseData
import app.deli.com.snapble.data.network.response.explore.ExploreProductData
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponseData

/**
 * The type is a val limited to ExploreType values, while the payloads are vars, so a section can
 * be filled in after construction.
 */
data class ExploreData(
    @ExploreType
    val type: Int = ExploreType.BANNER,
    var eventData: ExploreEventResponseData? = null,
    var challengeData: ExploreChallengeResponseData? = null,
    var promotionData: ExplorePromotionResponseData? = null,
    var nearbyData: ExploreNearbyResponseData? = null,
    var merchantData: ExplorePartnerResponseData? = null,
    var shoppingData: ExploreProductData? = null
)
