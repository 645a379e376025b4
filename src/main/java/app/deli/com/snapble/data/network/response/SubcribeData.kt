/*
 * Carries a single id string read from the id key, or null.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubcribeData (
        @SerializedName("id")
        @Expose
        val id: String? = null
)
