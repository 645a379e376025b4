/*
 * Gson model for a partner login payload: the user's id, name and avatar, the partner's id, name
 * and logo, and a token.
 */
package app.deli.com.snapble.data.network.response.client_partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
data class SPartnerLoginData(
    @Expose
    @SerializedName("user_id")
    val user_id: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("avatar")
    val avatar: String? = null,

    @Expose
    @SerializedName("partner_id")
    val partner_id: String? = null,

    @Expose
    @SerializedName("partner_name")
    val partner_name: String? = null,

    @Expose
    @SerializedName("partner_logo")
    val partner_logo: String? = null,

    @Expose
    @SerializedName("token")
    val token: String? = null
)
