/*
 * Binds one suggested-contact row in the forward-attachment list from a UserPost. The check icon
 * mirrors is_selected, the avatar and name are filled in, and two clicks are wired up. A row tap
 * asks the listener to add or remove the suggestion rather than changing is_selected here, passing
 * the adapter position along with the data. An avatar tap asks the listener to open that user's
 * profile by uuid.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.view_holder

import android.view.View
import android.widget.TextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeBackgroundChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.loadImage

import de.hdodenhof.circleimageview.CircleImageView

class ItemSuggestionsForwardChatViewHolder(view: View) : BaseSuggestionsForwardChatViewHolder(view) {

    override fun bindSuggestionsChatData(
        data: UserPost,
        position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        this.itemView
            .apply {
                //Disable action onClick chat item.
                findViewById<CustomIconChat>(R.id.icFrgFwdCheck).disableClick()

                //Checked select item chat.
                if (data.is_selected) {
                    //Set background select image.
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.changeTypeIcon(TypeIconChat.IcActived.typeId)
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.setBackgroundIcon(TypeBackgroundChat.TypeDeepBlue.typeId)
                } else {
                    //Set background default image.
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.changeTypeIcon(0)
                    // The else branch resets both the icon type and the background, so a view
                    // bound again for another user drops the earlier selected look.
                    findViewById<CustomIconChat>(R.id.icFrgFwdCheck)?.setBackgroundIcon(TypeBackgroundChat.TypeCornerDeepBlue.typeId)
                }

                setOnClickListener {
                    defaultHandleClickItem {
                        if (data.is_selected) {
                            // Here this is the row view, the apply receiver. The action depends on
                            // is_selected as of the last bind: a selected row sends
                            // REMOVE_SUGGESTIONS_FORWARD and an unselected one sends
                            // ADD_SUGGESTIONS_FORWARD, with the position in type so the listener
                            // can find the item.
                            listener.invoke(
                                this,
                                CallBackData(type = position, sharingData = data),
                                ActionClick.REQUEST_ACTION_REMOVE_SUGGESTIONS_FORWARD
                            )
                        } else {
                            listener.invoke(
                                this,
                                CallBackData(type = position, sharingData = data),
                                ActionClick.REQUEST_ACTION_ADD_SUGGESTIONS_FORWARD
                            )
                        }
                    }
                }

                //Set avatar chat item.
                findViewById<CircleImageView>(R.id.avtFrgFwdSuggestions)
                    ?.loadImage(data.getRawStringImage(data.avatar ?: "")) {}

                //Set name chat item.
                findViewById<TextView>(R.id.tvFrgFwdSuggestionsName)?.text = data.name

                findViewById<CircleImageView>(R.id.avtFrgFwdSuggestions)?.setOnClickListener {
                    // The avatar view is looked up again so the listener gets the tapped view.
                    // Only uuid goes into CallBackData, while the recent-room row also sends a
                    // target type.
                    val avatarImage = findViewById<CircleImageView>(R.id.avtFrgFwdSuggestions)
                    listener.invoke(
                        avatarImage,
                        CallBackData(value1 = data.uuid),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
            }
    }
}
