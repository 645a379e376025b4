/*
 * One page of detail posts as Gson reads it: the post list plus pagination data, which stays null
 * when the response leaves it out.
 */
package app.deli.com.snapble.data.network.response.detail

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildListDetailPostData(
    @Expose
    @SerializedName("list")
    val list: List<DetailPostDataSharing>,
    @Expose
    @SerializedName("pagination")
    val pagination: Pagination? = null
)
