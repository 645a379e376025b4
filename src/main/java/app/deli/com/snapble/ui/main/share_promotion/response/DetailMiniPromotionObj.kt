/*
 * Parcelable Gson model for a mini promotion's uuid, title and image, each nullable with a null
 * default.
 */
package app.deli.com.snapble.ui.main.share_promotion.response

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class DetailMiniPromotionObj(
    @Expose
    @SerializedName("uuid"      ) val uuid    : String? = null,
    @Expose
    @SerializedName("title"     ) val title   : String? = null,
    @Expose
    @SerializedName("image"     ) val image   : @RawValue Any?    = null

): CoreData()
