/*
 * Login reply whose "data" LoginData may be null and must be checked before use.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @Expose
    @SerializedName("data")
    val data: LoginData?
) : CoreResponse()
