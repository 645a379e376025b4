/*
 * Top of the filter tree: a "categories" object whose "items" array holds ParentCategory entries.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterResponse (
    @SerializedName("categories") @Expose val categories: FilterChilds? = null
)
