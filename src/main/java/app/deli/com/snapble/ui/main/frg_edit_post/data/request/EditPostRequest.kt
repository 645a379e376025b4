/*
 * Data class carrying one mutable uuid string.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.data.request

data class EditPostRequest(var uuid: String)
