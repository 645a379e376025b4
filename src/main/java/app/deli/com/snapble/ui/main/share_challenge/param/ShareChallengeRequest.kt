/*
 * Wraps the optional uuid sent when fetching one mini challenge's details.
 */
package app.deli.com.snapble.ui.main.share_challenge.param

class ShareChallengeRequest {
    data class DetailMiniChallengeParam
        (
        internal val uuid: String? = null
    )
}
