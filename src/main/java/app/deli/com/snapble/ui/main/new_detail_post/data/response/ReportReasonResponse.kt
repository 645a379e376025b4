/*
 * Extends CoreResponse with a data field that holds the report reason list. That field is null by
 * default.
 */
package app.deli.com.snapble.ui.main.new_detail_post.data.response

import app.deli.com.snapble.data.network.response.CoreResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportReasonResponse(
    @Expose
    @SerializedName("data")
    val data: ListReportReasonData? = null
) : CoreResponse()
