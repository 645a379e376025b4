/*
 * Holds one parent category read from JSON name, uuid and logo fields, plus resourceId and
 * isSelected, which carry no serialized names.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ParentCategory (

        @Expose @SerializedName("name")
        val name : String? = null,

        @Expose @SerializedName("uuid")
        val uuid: String,

        @Expose @SerializedName("logo")
        val logo: String? = null,

        val resourceId: Int,

        var isSelected: Boolean = false
)
