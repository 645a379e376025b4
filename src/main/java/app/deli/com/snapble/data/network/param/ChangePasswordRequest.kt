/*
 * Defines the Gson body for a password change, made of three strings sent under old_password,
 * new_password and confirm_new_password.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangePasswordRequest {
    /**
     * Each field is a non-null Kotlin String, so a caller must supply all three values to build
     * the object.
     */
    data class ChangePasswordParam(

        @SerializedName("old_password")
        @Expose
        internal val old_password: String,

        @SerializedName("new_password")
        @Expose
        internal val new_password: String,

        @SerializedName("confirm_new_password")
        @Expose
        internal val confirm_new_password: String
    )
}
