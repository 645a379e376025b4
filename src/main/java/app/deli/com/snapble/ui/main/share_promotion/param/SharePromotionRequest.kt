/*
 * Groups request parameters; uuid defaults to null when omitted.
 */
package app.deli.com.snapble.ui.main.share_promotion.param

class SharePromotionRequest {
    data class DetailMiniPromotionParam constructor(internal val uuid: String? = null)
}
