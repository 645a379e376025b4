/*
 * Gson model of one working-hour span; from and to stay null when missing, while index has no
 * annotations.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WorkingHourData(

    @Expose
    @SerializedName("from")
    val from: String? = null,

    @Expose
    @SerializedName("to")
    val to: String? = null,

    var index: String = ""
)
