/*
 * Holds the name, avatar, banner and id values for sharing a profile.
 */
package app.deli.com.snapble.ui.main.data.param

class ShareDataRequest {
    data class ShareProfileParam(
        val name: String?,
        val avatar: String?,
        val banner: String?,
        val id: String?
    )
}
