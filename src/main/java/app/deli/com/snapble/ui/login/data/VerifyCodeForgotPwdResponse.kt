/*
 * Wraps the verify-code reply, keeping its data object next to the fields inherited from
 * CoreResponse.
 */
package app.deli.com.snapble.ui.login.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyCodeForgotPwdResponse(

        @SerializedName("data")
        @Expose
        val data: VerifyCodeForgotPwdData
) : CoreResponse()
