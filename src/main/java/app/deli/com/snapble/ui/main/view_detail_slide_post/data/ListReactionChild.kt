/*
 * Gson model for a reaction list under the "react_list" key, defaulting to an empty list.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListReactionChild(
		@SerializedName("react_list") @Expose val reactList: List<ChildReactionData> = ArrayList()
)
