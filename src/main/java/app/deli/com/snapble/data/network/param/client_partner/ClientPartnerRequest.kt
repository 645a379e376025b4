/*
 * Groups Gson request bodies for partner login, voucher lookup and code redemption, each property
 * written under its SerializedName key.
 */
package app.deli.com.snapble.data.network.param.client_partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClientPartnerRequest {

    data class SPartnerLoginParam(@Expose @SerializedName("email") internal val email: String,
                                  @Expose @SerializedName("password") internal val password: String)

    /**
     * The property is named code but is written under the JSON key uuid.
     */
    data class SPartnerGetVoucherCodeParam(@Expose @SerializedName("uuid")  internal val code: String)

    data class SPartnerPostRedeemCodeParam(@Expose @SerializedName("code") internal val code: String)
}
