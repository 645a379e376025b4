/*
 * A Gson model holding the list of stickers, which is null when the key is absent.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickerResponse(
        @SerializedName("stickers")
        @Expose
        var stickers: List<StickerData>? = null
)
