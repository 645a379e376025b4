/*
 * Builds the view holders for a group or chat detail screen: the view type picks one of three
 * header or add-member layouts, with every other type falling back to the child conversation row,
 * and all of them are wrapped in the same ViewHolderDetailMember. Binding then branches on the
 * runtime class of the item rather than on the view type: GroupMemberData is treated as a header
 * chosen by its typeHeader, and ChildGroupMemberData as a member row. The header binders copy
 * name, avatar, switch states and edit mode from a DetailGroupData into the inflated views. Most
 * view lookups are null-safe, so a view absent from the layout is skipped.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChildGroupMemberData
import app.deli.com.snapble.data.network.response.DetailGroupData
import app.deli.com.snapble.data.network.response.GroupMemberData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.RegularEditText
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log

abstract class CoreDetailChatMemberAdapter : CoreAdapter() {

    /**
     * Reports no items at this level, so nothing is shown unless a subclass overrides the count.
     */
    override fun getItemCount(): Int {
        return 0
    }

    override fun getBaseViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        Log.d("TEST", "CoreDetailChatMemberAdapter getBaseViewHolder $viewType")
        // Any view type that matches none of the three TypeDetailChat values, member rows
        // included, inflates item_child_conversation.
        val v = when (viewType) {
            TypeDetailChat.HEADER_GROUP.value -> getViewByLayoutId(parent, R.layout.layout_header_detail_group)
            TypeDetailChat.HEADER_MEMBER.value -> getViewByLayoutId(parent, R.layout.layout_header_detail_member)
            TypeDetailChat.ITEM_ADD_MEMBER.value -> getViewByLayoutId(parent, R.layout.item_add_member_header)
            else -> getViewByLayoutId(parent, R.layout.item_child_conversation)
        }
        return ViewHolderDetailMember(v)
    }


    class ViewHolderDetailMember(itemView: View) : CoreViewHolder(itemView) {

        /**
         * Items of any other class, and GroupMemberData whose typeHeader is neither header type,
         * are left unbound, so the view keeps whatever it showed before.
         */
        fun bindItems(data: Any) {
            if(data is GroupMemberData) {
                val groupMember = data
                when (data.typeHeader) {
                    // Group headers read groupDetail while member headers read chatDetail; both
                    // arrive as DetailGroupData and may be null.
                    TypeDetailChat.HEADER_GROUP -> refreshDataGroupHeader(groupMember.groupDetail)
                    TypeDetailChat.HEADER_MEMBER -> refreshDataMemberHeader(groupMember.chatDetail)
                    else -> {}
                }
            } else if (data is ChildGroupMemberData) {
                refreshMemberItem(data)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun refreshMemberItem(data: ChildGroupMemberData) {
            Log.d("TEST", "refreshMemberItem")
            itemView.run {
                // The child conversation layout carries header and description labels that member
                // rows do not use, so they are hidden.
                findViewById<AppCompatTextView>(R.id.lbHeader)?.toGone()
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
                // Owners get the localized owner label appended to their name after a single
                // space.
                if (data.isOwner) {
                    findViewById<AppCompatTextView>(R.id.lbTitle)?.text = data.name + " " + itemView.resources.getString(R.string.lb_group_info_owner)

                } else {
                    findViewById<AppCompatTextView>(R.id.lbTitle)?.text = "${data.name}"
                }

            }
        }


        @SuppressLint("SetTextI18n")
        private fun refreshDataMemberHeader(data: DetailGroupData?) {
            // A null DetailGroupData leaves the header untouched.
            data?.run {
                itemView.run {
                    findViewById<EditText>(R.id.edtMemberName)?.setText(name)

                    // A missing avatar is passed on as an empty string.
                    findViewById<CustomShimmerImage>(R.id.ivMemberAva).loadImage(data.getRawStringImage(avatar ?: ""))
                    // Flags are ints where only 1 counts as on; any other value leaves the switch
                    // unchecked.
                    findViewById<Switch>(R.id.swMemberMute)?.isChecked = mute == 1
                    findViewById<Switch>(R.id.swMemberPin)?.isChecked = pin == 1
                    findViewById<Switch>(R.id.swMemberSecretChat)?.isChecked = is_secret == 1
                    // Once secret chat is on, the switch stops taking clicks, so it cannot be
                    // turned back off from this header.
                    findViewById<Switch>(R.id.swMemberSecretChat)?.isClickable = is_secret != 1

                    // In edit mode the name field is enabled and focused; otherwise it is
                    // read-only.
                    if (data.isEditing) {
                        findViewById<EditText>(R.id.edtMemberName)?.isEnabled = true
                        findViewById<EditText>(R.id.edtMemberName)?.requestFocus()
                    } else {
                        findViewById<EditText>(R.id.edtMemberName)?.isEnabled = false
                    }

                    // Only an explicit is_connected of 0 disables mute and pin; null or any other
                    // value, such as 1, keeps them enabled.
                    if (data.is_connected == null || data.is_connected != 0) {
                        findViewById<Switch>(R.id.swMemberMute)?.isEnabled = true
                        findViewById<Switch>(R.id.swMemberPin)?.isEnabled = true
                    } else {
                        findViewById<Switch>(R.id.swMemberMute)?.isEnabled = false
                        findViewById<Switch>(R.id.swMemberPin)?.isEnabled = false
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun refreshDataGroupHeader(data: DetailGroupData?) {
            data?.run {
                itemView.run {
                    findViewById<AppCompatTextView>(R.id.lbActionRight)?.text = itemView.resources.getString(R.string.lb_remove)
                    // The group name field is editable exactly when isEditing is true.
                    findViewById<RegularEditText>(R.id.edtGroupName)?.isEnabled = data.isEditing
                    findViewById<RegularEditText>(R.id.edtGroupName)?.setText(data.name)
                    findViewById<ImageView>(R.id.ivGroupAva)?.loadImage(data.getRawStringImage(data.avatar ?: ""))   {

                    }

                    findViewById<Switch>(R.id.swGroupMute)?.isChecked = data.mute == 1
                    findViewById<Switch>(R.id.swGroupPin)?.isChecked = data.pin == 1
                    findViewById<Switch>(R.id.swIsSecretChat)?.isChecked = data.is_secret == 1
                    // Same rule as the member header: an active secret chat cannot be switched off
                    // here.
                    findViewById<Switch>(R.id.swIsSecretChat)?.isClickable = data.is_secret != 1

                    // The user matching the current UUID sees Delete instead of Leave. If
                    // data.user is null, the right side is null, so Delete shows only when
                    // currentUserUUID is null too.
                    if (AppConstants.currentUserUUID == data.user?.uuid) {
                        findViewById<AppCompatTextView>(R.id.lbGroupLeave)?.toGone()
                        findViewById<AppCompatTextView>(R.id.lbGroupDelete)?.toVisible()
                    } else {
                        findViewById<AppCompatTextView>(R.id.lbGroupLeave)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.lbGroupDelete)?.toGone()
                    }
                }
            }
        }

    }
}
