/*
 * Groups LocalMediaData items under a title with a count, a cover image given as a path or URI, a
 * type and an id. groupTime defaults to the time of construction and _id defaults to -1.
 */
package app.deli.com.snapble.ui.main.data

import android.net.Uri
import app.deli.com.snapble.util.constants.ConstantsValue

data class GroupLocalMediaData(
        var groupTime: Long = System.currentTimeMillis(),
        var title: String = "",
        var mutableList: MutableList<LocalMediaData> = mutableListOf(),
        var count: Int = 0,
        var imagePath: String = "",
        var imageUri: Uri? = null,
        var type: Int = ConstantsValue.FileType.ALBUM_IMAGE.value,
        var _id: Long = -1
)
