/*
 * Holds a text snippet from the "text" key and a show flag from the "isShow" key, extending
 * CoreData.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HighlightMessage(
        @Expose
        @SerializedName("text")
        var text: String?,

        @Expose
        @SerializedName("isShow")
        var isShow: Boolean = false
) : CoreData()
