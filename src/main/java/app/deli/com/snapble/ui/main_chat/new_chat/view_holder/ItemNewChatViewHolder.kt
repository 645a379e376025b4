/*
 * Binds one Rooms entry to a chat row: first the avatar and name, then the pin and mute icons,
 * then three click handlers that report back through the listener lambda. Pin and mute taps flip
 * the 0/1 flag on the Rooms object itself before reporting, so the callback and any later rebind
 * see the new value. A tap on the row sends either target details or the whole Rooms object,
 * depending on isNormal. Each view is looked up by id with a safe call, so a missing view is
 * skipped.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_share.data.response.Rooms
import app.deli.com.snapble.ui.main.group_chat_setting.custom.CustomDetailGroupChat
import app.deli.com.snapble.ui.main.group_chat_setting.custom.SizeDetailGroupImage
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemNewChatViewHolder(view: View) : BaseNewChatViewHolder(view) {

    override fun bindNewChatData(
        data: Rooms,
        listener: (View, CallBackData, ActionClick) -> Unit,
        pos: Int
    ) {
        with(itemView) {
            // When target or its avatar is null, an empty string is passed to getRawStringImage
            // instead.
            findViewById<CustomDetailGroupChat>(R.id.csGroupNewChat)?.loadSingleImage(data.getRawStringImage(data.target?.avatar ?: ""), SizeDetailGroupImage.Chat.size)
            findViewById<AppCompatTextView>(R.id.tvNewChatName)?.text = data.target?.name

            // A dateCreated of 0 hides both icons whatever the flags say; any other value shows
            // each icon only when its flag equals 1.
            if (data.dateCreated == 0L) {
                findViewById<CustomIconChat>(R.id.icPinChat)?.toGone()
                findViewById<CustomIconChat>(R.id.icMuteChat)?.toGone()
            } else {
                // Pin and mute icons are shown independently of each other
                if (data.isPined == 1) {
                    findViewById<CustomIconChat>(R.id.icPinChat)?.changeColorIcon(ContextCompat.getColor(context, R.color.branding_color))
                    findViewById<CustomIconChat>(R.id.icPinChat)?.toVisible()
                } else {
                    findViewById<CustomIconChat>(R.id.icPinChat)?.toGone()
                }

                if (data.isMuted == 1) {
                    findViewById<CustomIconChat>(R.id.icMuteChat)?.changeColorIcon(ContextCompat.getColor(context, R.color.second_text_color))
                    findViewById<CustomIconChat>(R.id.icMuteChat)?.toVisible()
                } else {
                    findViewById<CustomIconChat>(R.id.icMuteChat)?.toGone()
                }
            }

            // The handler is attached even while the icon is hidden, and setting it on every bind
            // replaces the handler of the row this holder showed before.
            findViewById<CustomIconChat>(R.id.icPinChat)?.setOnClickListener {
                defaultHandleClickItem {
                    // 0 becomes 1 and any other value becomes 0. The flipped value is what the
                    // callback carries as data, along with the pos captured at bind time.
                    data.isPined = if (data.isPined == 0) 1 else 0
                    listener.invoke(
                        this@with,
                        CallBackData(
                            value1 = data.targetId,
                            type = data.targetType,
                            data = data.isPined,
                            position = pos
                        ),
                        ActionClick.REQUEST_PIN_CONVERSATION
                    )
                }
            }

            findViewById<CustomIconChat>(R.id.icMuteChat)?.setOnClickListener {
                defaultHandleClickItem {
                    // Uses the same toggle as pin: isMuted 0 becomes 1 and anything else becomes
                    // 0, reported with REQUEST_MUTE_CONVERSATION.
                    data.isMuted= if (data.isMuted == 0) 1 else 0
                    listener.invoke(
                        this@with,
                        CallBackData(
                            value1 = data.targetId,
                            type = data.targetType,
                            data = data.isMuted,
                            position = pos
                        ),
                        ActionClick.REQUEST_MUTE_CONVERSATION
                    )
                }
            }

            // Unlike the icon taps, the row tap is not wrapped in defaultHandleClickItem.
            setOnClickListener {
                // Only an isNormal of exactly false takes this branch; any other value goes to
                // CHAT_START_NORMAL. The room's targetType is first copied onto target so it
                // travels inside targetData.
                if (data.isNormal == false) {
                    data.target?.target_type = data.targetType
                    listener.invoke(
                        this@with,
                        CallBackData(
                            value1 = data.target?.uuid,
                            targetData = data.target,
                            data = data.dateCreated
                        ),
                        ActionClick.CHAT_REQUEST_OPEN_CHAT_OTHER
                    )
                } else
                    listener.invoke(
                        this@with,
                        CallBackData(
                            data = data
                        ),
                        ActionClick.CHAT_START_NORMAL
                    )
            }
        }

    }


}
