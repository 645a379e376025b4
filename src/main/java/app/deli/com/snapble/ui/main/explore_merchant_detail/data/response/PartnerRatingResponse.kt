/*
 * Gson model for a partner rating list reply, adding a nullable ListPartnerRatingData payload to
 * CoreResponse's fields.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerRatingResponse(

	@Expose
	@SerializedName("data")
	val data: ListPartnerRatingData? = null

) : CoreResponse()
