/*
 * Gson model holding suggested keyword strings and pagination; either stays null when its JSON key
 * is absent.
 */
package app.deli.com.snapble.data.network.response.home

import app.deli.com.snapble.data.network.response.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchingSuggestionChildData(
    @Expose
    @SerializedName("keywords")
    var keywords: List<String>? = null,
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null)
