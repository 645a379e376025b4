/*
 * Carries the data for an account created by phone: a password and its confirmation, an invitation
 * code, a display name, and device and app details.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterRequest {
    data class ServerRegisterParam (
        @SerializedName("phone") @Expose internal val phone: String,
        @SerializedName("password") @Expose internal val password: String,
        @SerializedName("confirm_password") @Expose internal val confirm_password: String,
        internal val device_type: String,
        internal val device_token: String,
        internal val device_id: String,
        internal val app_version: String,
        @SerializedName("invitation_code") @Expose internal val invitation_code: String,
        @SerializedName("name") @Expose internal val display_name: String
    )
}
