/*
 * Sealed type passed to CustomView.defineData to choose a share-post media view; each of the three
 * cases wraps a nullable, mutable data payload.
 */
package app.deli.com.snapble.ui.custom

import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.PromotionData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData

sealed class TypeCustomView {
    class SharePostMediaPartnerView(var data: PartnerData?) :TypeCustomView()
    class SharePostMediaPromotionView (var data: PromotionData?) :TypeCustomView()
    class SharePostMediaChallengeView (var data: ChallengeData?) :TypeCustomView()
}
