/*
 * Describes one local media file with a selection flag that starts unchecked; date has no default.
 */
package app.deli.com.snapble.ui.main.fr_create_post.data

data class LocalMediaData(
    var id: Int = 0,
    var urlLocal: String? = "",
    var date: Long,
    var isChecked: Boolean = false
)
