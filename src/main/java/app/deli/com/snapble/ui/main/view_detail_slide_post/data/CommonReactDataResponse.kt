/*
 * Wraps a response body whose "data" field Gson maps onto a ListReactionChild.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonReactDataResponse(
    @field:SerializedName("data")
    @field:Expose
    val data: ListReactionChild
)
