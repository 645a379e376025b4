package app.deli.com.snapble.ui.custom.album.holder

import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.util.constants.ConstantsValue

class AlbumHolderUtil {
    companion object {
        // Images use their full path, other media their thumbnail; missing values give "".
        fun loadImage(media: MediaData): String {
            return media.let {
                // Only an exact match on the IMAGE type constant uses the full path; every other
                // type, known or not, uses the thumbnail.
                if (it.type == ConstantsValue.FileType.IMAGE.value) media.path?.let { albumPath -> albumPath.path ?: "" } ?: ""
                else media.path?.let { albumPath -> albumPath.thumbnail ?: "" } ?: ""
            }
        }
    }
}
