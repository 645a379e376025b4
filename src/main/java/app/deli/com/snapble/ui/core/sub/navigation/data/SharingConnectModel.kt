/*
 * Groups the fields of one sharing item into a mutable data class whose fields all have defaults,
 * so it can be built empty and filled in later.
 */
package app.deli.com.snapble.ui.core.sub.navigation.data

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType

/**
 * Every field is a var, so equals and hashCode change after mutation. fireBaseLink starts as an
 * empty string rather than null, so checks must handle both cases.
 */
data class SharingConnectModel(
    var id: String? = null,
    var title: String? = null,
    var background: String? = null,
    var content: String? = null,
    var type: String? = null,
    var attachment: ChatRequest.AttachmentParam? = null,
    var phone: String? = null,
    var userImage: String? = null,
    var userName: String? = null,
    var postType: Int = MyProPostType.Content.type,
    var fireBaseLink: String? = "",
    var chatData: ChatData? = null,
    var userId:String?=null
)
