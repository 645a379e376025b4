/*
 * Holds request parameter types for share-partner calls; uuid defaults to null.
 */
package app.deli.com.snapble.ui.main.share_partner.param

class SharePartnerRequest {
    data class DetailMiniPartnerParam(
        internal val uuid: String? = null
    )
}
