/*
 * Holds the partner section of an explore response; since every field has a default, missing
 * "list", "rotate" or "per_page" keys yield empty lists or null.
 */
package app.deli.com.snapble.data.network.response.explore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExplorePartnerResponseData(

    /**
     * The list of partner data
     */
    @Expose
    @SerializedName("list") val listPartner: List<ChildExplorePartnerData> = arrayListOf(),

    /**
     * The list of rotate data
     */
    @Expose
    @SerializedName("rotate") val listRotate: List<RotateData> = arrayListOf(),

    @Expose
    @SerializedName("per_page") val perPage: Int? = null

)
