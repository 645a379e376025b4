package app.deli.com.snapble.ui.main_chat.home_chat.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the total-rooms call: the number of conversations under "data".
 */
data class HomeTotalResponse(
    @SerializedName("data")
    @Expose
    val data: HomeTotalData? = null
) : CoreResponse()

data class HomeTotalData(
    @SerializedName("total")
    @Expose
    val total: Int = 0
)
