/*
 * Holds the token from a verify-code reply; it is null when the JSON omits it.
 */
package app.deli.com.snapble.ui.login.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyCodeForgotPwdData(

        @SerializedName("token")
        @Expose
        val token: String? = null
)
