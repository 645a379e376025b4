/*
 * Binds one UserPost member row: its name, avatar, subtitle, the name colour and whether a remove
 * icon is shown. The holder never acts on a click itself. Each click goes to the caller's function
 * with the row view, a CallBackData and an ActionClick: profile opens or member removal. Which
 * rule applies depends on the isXmpp flag given at construction. When isXmpp is false, the rule
 * uses the isAdmin and isCurrentUserChecking checks and who added the member. When isXmpp is true,
 * it uses the member's role string and the userOwner flag.
 */
package app.deli.com.snapble.ui.main.add_member.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_MY_PROFILE_OPEN_OTHER
import app.deli.com.snapble.ui.core.adapter.ActionClick.ACTION_REMOVE_MEMBER
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import de.hdodenhof.circleimageview.CircleImageView

/**
 * isXmpp picks the branch in bindAddMemberData. userOwner is nullable, and only an exact true
 * shows the remove icon, so null behaves like false.
 */
open class ItemAddMemberViewHolder(
    view: View,
    private val isXmpp: Boolean = false,
    private var userOwner: Boolean? = false
) : CoreAdapter.CoreViewHolder(view) {

    fun bindAddMemberData(
        data: UserPost,
        position: Int,
        function: (itemView: View, callback: CallBackData,
            click: ActionClick) -> Unit
    ) {
        itemView.apply {
            itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.text = data.name
            // A null avatar is passed on as an empty string, so getRawStringImage always gets a
            // non-null value.
            itemView.findViewById<CircleImageView>(R.id.avtAddMember)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
            // These profile listeners apply in both modes. The non-XMPP branch sets the same
            // listeners again further down and adds one on tvTitle.
            itemView.findViewById<CircleImageView>(R.id.avtAddMember)?.setOnClickListener {
                openProfileOther(function, data)
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setOnClickListener {
                openProfileOther(function, data)
            }
            if (!isXmpp) {
                // Visibility rules: on the current user's own row the icon is hidden and the name
                // uses cl43. Otherwise, if the current user is admin, the icon is visible with
                // cl42. Otherwise it is visible only when the current user added this member and
                // the member is not admin.
                if (!isCurrentUserChecking(data.uuid)) {
                    if (isAdmin(AppConstants.currentUserUUID)) {
                        itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl42))
                        itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toVisible()
                    } else {
                        // A null user_added makes this comparison false, so the row falls through
                        // to the hidden, cl43 case.
                        if (data.user_added?.uuid == AppConstants.currentUserUUID) {
                            if (isAdmin(data.uuid)) {
                                itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl43))
                                itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toGone()
                            } else {
                                itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl42))
                                itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toVisible()
                            }
                        } else {
                            itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl43))
                            itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toGone()
                        }
                    }
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cl43))
                    itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toGone()
                }
                // Admin rows get the admin label. Other rows get the invite text with "xxx"
                // replaced by the adder's name, or by an empty string when there is no adder.
                itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = if (isAdmin(data.uuid)) {
                    resources.getString(R.string.lb_admin_detail_group)
                } else {
                    resources.getString(R.string.lb_invited_someone).replace(
                        "xxx", data.user_added?.name ?: ""
                    )
                }

                itemView.findViewById<CircleImageView>(R.id.avtAddMember)?.setOnClickListener {
                    openProfileOther(function, data)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tvMemberName)?.setOnClickListener {
                    openProfileOther(function, data)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.setOnClickListener {
                    openProfileOther(function, data)
                }

                // This listener is attached whatever the icon's visibility. Removal sends both the
                // uuid and the full UserPost, while a profile open sends only the uuid.
                itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)
                    ?.setOnClickListener {
                        function.invoke(
                            itemView,
                            CallBackData(data.uuid, data = data),
                            ACTION_REMOVE_MEMBER
                        )
                    }
            }
            else {
                // Only the exact string "owner" matches. Owner rows never show the remove icon and
                // no remove listener is set for them here.
                if(data.role == "owner") {
                    itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = resources.getString(R.string.lb_admin_detail_group)
                }
                else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = resources.getString(R.string.lb_chat_members)
                    // The remove icon and its listener appear only when the flag given at
                    // construction is exactly true.
                    if (userOwner == true) {
                        itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toVisible()
                        itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.setOnClickListener {
                            function.invoke(
                                itemView,
                                CallBackData(data.uuid, data = data),
                                ACTION_REMOVE_MEMBER
                            )
                        }
                    }
                    else {
                        itemView.findViewById<CustomIconChat>(R.id.icRemoveMember)?.toGone()
                    }
                }
            }
        }
    }

    /**
     * Reports a profile open for the member, passing a CallBackData that carries only the member's
     * uuid.
     */
    private fun openProfileOther(
        function: (itemView: View, callback: CallBackData,
            click: ActionClick) -> Unit,
        data: UserPost
    ) {
        function.invoke(
            itemView,
            CallBackData(data.uuid),
            ACTION_MY_PROFILE_OPEN_OTHER
        )
    }

}
