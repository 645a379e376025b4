/*
 * Wraps the notifications page under the JSON key "data" while extending CoreResponse; data stays
 * null when that key is absent.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.data.response

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyProfileNotificationsResponse (
    @Expose
    @SerializedName("data")
    val data: MyProfileNotificationsData? = null
): CoreResponse()
