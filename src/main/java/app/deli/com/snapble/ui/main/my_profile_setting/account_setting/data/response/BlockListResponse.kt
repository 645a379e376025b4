/*
 * Wraps a block-list payload under the data key, on top of what CoreResponse carries.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data stays null when the key is absent.
 */
data class BlockListResponse(
        @Expose @SerializedName("data")
        val data: BlockListData? = null
) : CoreResponse()
