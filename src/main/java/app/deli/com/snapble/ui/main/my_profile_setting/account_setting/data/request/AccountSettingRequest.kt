/*
 * Holds parameter classes for password change, phone change and member blocking requests.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountSettingRequest {
    data class UpdatePasswordParam(val currentPass: String? = null,
                                   val newPass: String? = null,
                                   val confirmNewPass: String? = null)

    /**
     * SerializedName makes Gson use the keys phone and code.
     */
    data class UpdatePhoneParam(@Expose @SerializedName("phone") var newPhone: String? = null,
                                @Expose @SerializedName("code") var code: String? = null)

    /**
     * The field is transient, so Gson serialization skips members by default.
     */
    data class BlockParam(@Transient val members: List<String>? = null)

}
