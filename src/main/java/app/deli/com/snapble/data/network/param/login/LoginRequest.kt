/*
 * Wraps the login body in one nested data class whose fields Gson turns into JSON.
 */
package app.deli.com.snapble.data.network.param.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest {

    data class ServerLoginRequest(
        @SerializedName("phone")
        @Expose
        internal val phone : String,

        @SerializedName("password")
        @Expose
        internal val password  : String,
        internal val device_id: String,
        internal val device_token  : String
    )

}
