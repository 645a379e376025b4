/*
 * Builds the JSON body for a profile update, which Gson serializes under the keys given in each
 * @SerializedName. The outer class only serves as a namespace for the nested data class.
 */
package app.deli.com.snapble.data.network.param

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateProfileRequest {

    /**
     * Every field defaults to null except birth_day, which defaults to 0L. As a result, a param
     * built without a birthday still carries a value. Only avatar and cover are var, so they can
     * be reassigned after the object is built.
     */
    data class UpdateProfileParam(

        @Expose
        @SerializedName("name")
        internal val full_name: String? = null,

        @Expose
        @SerializedName("birthday")
        internal val birth_day: Long? = 0L,

        @Expose
        @SerializedName("gender")
        internal val gender: Int? = null,

        @Expose
        @SerializedName("join_date")
        internal val join_date: String? = null,

        @Expose
        @SerializedName("facebook")
        internal val facebook: String? = null,

        @Expose
        @SerializedName("email")
        internal val email: String? = null,

        @Expose
        @SerializedName("address")
        internal val address: String? = null,

        @Expose
        @SerializedName("phone")
        internal val phone: String? = null,

        @Expose
        @SerializedName("avatar")
        internal var avatar: String? = null,

        @Expose
        @SerializedName("cover")
        internal var cover: String? = null,

        @Expose
        @SerializedName("about")
        internal val about: String? = null

    )

}
