/*
 * Maps the "promotion" JSON object to a MyPromotionData, the payload carried in
 * SPartnerVoucherCodeResponse's data field.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.data.network.response.MyPromotionData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SPartnerVoucherData (
    @SerializedName("promotion") @Expose val promotion : MyPromotionData
)
