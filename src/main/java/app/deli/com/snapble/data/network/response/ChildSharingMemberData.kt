/*
 * Gson model of one sharing member: uuid, name and avatar are read from JSON, while isSelected,
 * type and groupId are local fields declared outside the constructor, so data-class equals,
 * hashCode and copy ignore them.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildSharingMemberData(
        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("avatar")
        val avatar: String? = null
) {
    var isSelected: Boolean = false
    var type = 0
    var groupId: String? = null
}
