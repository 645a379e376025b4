/*
 * Gson response wrapper whose "data" key holds the post detail; randomColor has no serialized name
 * and starts at 0.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostDetailDataResponse(
        @SerializedName("data") @Expose var data: ChildPostDetailData? = null,
        var randomColor: Int = 0
) : CoreResponse()
