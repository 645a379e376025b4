/*
 * Holds the "items" array of a category block as ParentCategory objects, and defaults to empty.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterChilds(
    @SerializedName(value = "items") @Expose val items: List<ParentCategory> = ArrayList()
)
