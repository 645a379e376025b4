/*
 * Describes one ranking entry as Gson maps it from JSON: a member, their rank, a numeric result
 * with its text form, and params and title strings.
 */
package app.deli.com.snapble.data.network.response.challenges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildRankingData(
    @Expose
    @SerializedName("member")
    val member: Member? = null,
    @Expose
    @SerializedName("ranking")
    val ranking: Int = 0,
    @Expose
    @SerializedName("result")
    val result: Int? = null,
    @Expose
    @SerializedName("desc_result")
    val descResult: String? = null,
    @Expose
    @SerializedName("params")
    val params: String,
    @Expose
    @SerializedName("title")
    val title: String,
)
