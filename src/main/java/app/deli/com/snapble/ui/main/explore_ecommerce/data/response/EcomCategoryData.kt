/*
 * A category entry that Gson parses from JSON, made Parcelable through @Parcelize.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.data.response

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class EcomCategoryData(
        @Expose
        @SerializedName("id")
        val id: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("thumbnail")
        val thumbnail: @RawValue Any? = null,

        var selected:Boolean = false,

        var image:Int ?= null
) : CoreData()
