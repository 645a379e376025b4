/*
 * Holds report reasons read from the JSON list field. It defaults to an empty mutable list.
 */
package app.deli.com.snapble.ui.main.new_detail_post.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListReportReasonData(
    @Expose
    @SerializedName("list")
    val list: MutableList<ReportReasonData> = mutableListOf()
)
