/*
 * Holds one result shown in a personal home category list. Only type is required, and attachment,
 * follow state, sent request and the block flag can change after the object is created.
 */
package app.deli.com.snapble.ui.main.personal_home.data

import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.SentRequestFollowData

data class CategoryData(
    val uuid: String? = null,
    val imageCategory: String? = null,
    val userName: String? = null,
    val postName: String? = null,
    val num: Int? = null,
    var attachment: AttachmentData? = null,
    val type: TypeCategory,
    var followed: Int? = null,
    var sent_request: SentRequestFollowData? = null,
    var is_blocked_me:Int?= null
)
