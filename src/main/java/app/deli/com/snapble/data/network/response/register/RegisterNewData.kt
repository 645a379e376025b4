/*
 * Groups the cover and avatar photo lists for registration, each entry a RegisterPhotoData, plus
 * optional pagination.
 */
package app.deli.com.snapble.data.network.response.register

import app.deli.com.snapble.data.network.response.Pagination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists are non-null with no default, while pagination may be null.
 */
data class RegisterNewData(
        @Expose
        @SerializedName("cover_list")
        val covers: List<RegisterPhotoData>,
        @Expose
        @SerializedName("avatar_list")
        val avatars: List<RegisterPhotoData>,
        @Expose
        @SerializedName("pagination")
        val pagination: Pagination? = null
)
