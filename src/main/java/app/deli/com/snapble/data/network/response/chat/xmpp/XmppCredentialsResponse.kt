/*
 * Response envelope carrying the XmppLogin credentials object under "data" alongside the
 * CoreResponse fields.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.XmppLogin
import com.google.gson.annotations.SerializedName

class XmppCredentialsResponse(
    @SerializedName("data")
    var data: XmppLogin
) : CoreResponse()
