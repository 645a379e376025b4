/*
 * Partner summary that Gson fills from JSON and Parcelize can write to a Parcel. Every field is
 * nullable and defaults to null. The image field is typed Any and marked RawValue, so it accepts
 * any JSON shape and is parcelled as a raw value.
 */
package app.deli.com.snapble.ui.main.share_partner.response

import android.annotation.SuppressLint

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@SuppressLint("ParcelCreator")
@Parcelize
data class DetailMiniPartnerObj(
    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("banner")
    val banner: String? = null,

    @Expose
    @SerializedName("image")
    val image: @RawValue Any? = null

) : CoreData()
