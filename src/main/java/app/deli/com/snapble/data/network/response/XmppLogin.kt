/*
 * Carries the jid and credentials strings from a JSON reply; neither has a default, so code that
 * builds one must pass both.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XmppLogin(

    @Expose
    @SerializedName("jid")
    val jid: String?,

    @Expose
    @SerializedName("credentials")
    val credentials: String?
)
