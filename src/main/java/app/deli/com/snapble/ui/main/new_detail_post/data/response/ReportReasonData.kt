/*
 * Describes one report reason by uuid and title. isSelected has no Gson annotations and is a
 * mutable selection flag.
 */
package app.deli.com.snapble.ui.main.new_detail_post.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportReasonData(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,
    
    @Expose
    @SerializedName("title")
    val title: String? = null,
    
    var isSelected: Boolean = false
)
