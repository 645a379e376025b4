/*
 * Holds a link preview's title, url, description and image as nullable strings that Gson fills
 * from the matching JSON keys. @Parcelize lets the object be passed between Android components.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.data

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaDataLink(
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("url")
        val url: String? = null,
        @Expose
        @SerializedName("description")
        val description: String? = null,
        @Expose
        @SerializedName("image")
        val image: String? = null
) : CoreData()
