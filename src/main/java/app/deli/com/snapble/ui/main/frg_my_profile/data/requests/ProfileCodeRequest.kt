/*
 * Wraps a single uuid for a profile code request; Gson writes it under "uuid", while the transient
 * start time stays out of the JSON.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileCodeRequest {

    data class ProfileCodeParam(
            @Expose
            @SerializedName("uuid")
            val uuid: String? = null,
            @Transient
            val startTime: Long? = 0L
    )
}
