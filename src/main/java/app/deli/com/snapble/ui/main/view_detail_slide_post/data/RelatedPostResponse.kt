/*
 * Gson response wrapper whose "data" key carries a page of related posts, null when absent.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelatedPostResponse(
		@SerializedName("data") @Expose val data: ListRelatedPostData? = null
) : CoreResponse()
