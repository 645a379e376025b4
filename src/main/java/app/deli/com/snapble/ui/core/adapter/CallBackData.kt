/*
 * Carries the payload of one item event from an adapter to its listener as a single immutable
 * bundle.
 */
package app.deli.com.snapble.ui.core.adapter

import android.view.View
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.SlideShowData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.video.ChildSuggestionVideoData
import app.deli.com.snapble.ui.main.data.FileData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

/**
 * Every field is optional. Objects and strings default to null, condition defaults to false, type
 * and position default to 0, listPosition defaults to an empty array and time defaults to 0 rather
 * than null. Each sender fills only the fields its event needs, so the receiver must read those
 * same fields.
 */
class CallBackData (
    val value1: String? = null,
    val type: Int = 0,
    val condition: Boolean = false,
    val value2: String? = null,
    val eventData: EventData? = null,
    val slideShowData: SlideShowData? = null,
    val user: UserPost? = null,
    val targetData: TargetData? = null,
    val attachment: ChatData? = null,
    val list: List<String>? = null,
    val sharingData: Any? = null,
    val fileData: FileData? = null,
    val listSeen: List<UserPost>? = null,
    val messageData: ChatData? = null,
    val listSlideShow: List<SlideShowData>? = null,
    val view: View? = null,
    val data: Any? = null,
    val actionClickVideo: String? = null,
    val position: Int = 0,
    val contentVideo: String? = null,
    val suggestionData: ChildSuggestionVideoData? = null,
    val paramsRanking: String? = null,
    val dataPersonalHome: PersonalHomeData? = null,
    val listPosition: Array<Int> = arrayOf(),
    val time: Long? = 0
)
