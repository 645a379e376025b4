/*
 * Holds the mode a post screen opens in, which defaults to create, along with optional event data
 * and uploaded image results.
 */
package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.UploadImageResponse

data class ModePost(
    var mode: Int = MODE_CREATE_POST,
    var data: EventData? = null,
    var images: UploadImageResponse? = null
) {
    companion object {
        // 0 : create, 1 : edit, 2 : view
        const val MODE_CREATE_POST: Int = 0
        const val MODE_EDIT_POST: Int = 1
        const val MODE_VIEW_POST: Int = 2
    }
}
