/*
 * Holds room list query values; page starts at 1 and include_hidden defaults to the TRUE
 * constant's value.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import app.deli.com.snapble.util.constants.ConstantsValue

data class XmppRoomRequest(
    var id: String? = null,
    var type: Int? = null,
    var search: String? = null,
    var page: Int = 1,
    var include_hidden:Int = ConstantsValue.BooleanValue.TRUE.value
)
