/*
 * Holds one media item's fields in a mutable data class; every property has a default, so an
 * instance can be built with no arguments.
 */
package app.deli.com.snapble.ui.main.data

import app.deli.com.snapble.util.constants.ConstantsValue

/**
 * New instances start as the image file type with the uploading status, unless other values are
 * passed in.
 */
data class LocalMediaData (
    var _id : Long = -1L,
    var name : String = "",
    var size: String = "",
    var width: Int = 0,
    var height : Int = 0,
    var date : Long = 0L,
    var fileExt : String = "",
    var isChecked : Boolean = false,
    var type : Int = ConstantsValue.FileType.IMAGE.value,
    var uploadStatus : Int = ConstantsValue.UploadStatus.UPLOADING.value,
    var path: String = "",
    var localThumbImage : String? = "",
    var localPreviewVideo : String? = "",
    var serverPath : String = "",
    var uploadThumbImage : String? = "",
    var uploadPreviewVideo : String? = "",
    var duration: Long = 0,
    var ratido : String = "720:720",
    var retryTime : Int = 0,
    var chatId : String = ""
)
