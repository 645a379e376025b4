/*
 * Builds a callback that turns one share target into a share message on MainActivity. It stamps
 * chatData with the normal-chat flag, the group name, the group avatar and isShare = true. It then
 * serializes chatData to JSON with Gson and passes that JSON as tmpMessage. The target id, code,
 * chat mode, data array and the action's ordinal go into the same InputMainParam.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import android.os.Bundle
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.ConstantsValue
import com.google.gson.Gson

class CreateShareMessage(
        private val targetType: String?,
        private var dataArr: Array<String>?,
        private val action: ActionClick,
        private val chatData: ChatData,
        private val bundle: Bundle?,
        private val targetId: String,
        private val code: Int,
        private val isNormal: Boolean,
        private val grName: String?,
        private val grAva: String?
) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        // A null targetType falls back to the single chat mode. A non-numeric string makes toInt()
        // throw NumberFormatException.
        val targetType = this@CreateShareMessage.targetType?.toInt() ?: ConstantsValue.ChatMode.SINGLE.mode
        var dataArr = this@CreateShareMessage.dataArr
        // The enum's position is what gets sent, so reordering ActionClick changes this value.
        val action = this@CreateShareMessage.action.ordinal
        val gson = Gson()
        // chatData is mutated in place, and these fields must be set before toJson to appear in
        // objStr.
        chatData.isNormalChat = isNormal
        chatData.groupName = grName
        chatData.groupAvatar = grAva
        chatData.isShare = true
        val objStr = gson.toJson(chatData)
        activity.createShareMessage(CoreNavigationActivity.InputMainParam(action, _id = targetId, code = code, target_type = targetType, dataArrayString = dataArr, tmpMessage = objStr))
    }
}
