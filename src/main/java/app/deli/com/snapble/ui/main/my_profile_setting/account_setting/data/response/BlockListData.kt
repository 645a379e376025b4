/*
 * Payload of one block-list page: TargetData entries under the friends key plus optional
 * pagination.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * friends starts as an empty list so callers can iterate it without a null check.
 */
data class BlockListData(
        @Expose @SerializedName("friends")
        val friends: List<TargetData> = ArrayList(),
        @Expose @SerializedName("pagination")
        val pagination: Pagination? = null
)
