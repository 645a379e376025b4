/*
 * Carries the thread list that Gson reads from the "thread_list" key as HeaderChildThreadData
 * items from the chat screen package.
 */
package app.deli.com.snapble.data.network.response

import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListThreadData(
    @Expose
    @SerializedName("thread_list")
    val listThread: List<HeaderChildThreadData>
)
