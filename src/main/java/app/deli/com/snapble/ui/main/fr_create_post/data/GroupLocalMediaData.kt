/*
 * Groups local media items under an optional title, starting from an empty mutable list.
 */
package app.deli.com.snapble.ui.main.fr_create_post.data

data class GroupLocalMediaData(
    var title: String? = null,
    var mutableList: MutableList<LocalMediaData> = mutableListOf()
)
