/*
 * Binds one UserPost row in the admin-selection list: it fills the avatar, name and subtitle,
 * tints the name using the isAdmin and isCurrentUserChecking checks, and sends taps on the row and
 * its child views to one handler. That handler forwards ACTION_SELECT_ADMIN to the adapter's
 * listener only when the same two checks pass, so the tint and the click gate stay in step.
 */
package app.deli.com.snapble.ui.main.select_admin.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.constants.AppConstants

import de.hdodenhof.circleimageview.CircleImageView

open class ItemSelectAdminViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindAdminData(
        data: UserPost,
        position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        with(itemView) {
            // Members the current admin can select are highlighted
            if (isAdmin(AppConstants.currentUserUUID)) {
                if (!isCurrentUserChecking(data.uuid)) {
                    findViewById<AppCompatTextView>(R.id.tvAdminName)?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
                } else {
                    findViewById<AppCompatTextView>(R.id.tvAdminName)?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvAdminName)?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
            }

            findViewById<CircleImageView>(R.id.avtSelectAdmin)?.loadAvatarThumb(data.getRawStringImage(data.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvAdminName)?.text = data.name
            // Rows for other users show the invite label with its xxx placeholder replaced by the
            // adder's name, or by an empty string when user_added or its name is null. The current
            // user's own row shows the admin label instead.
            findViewById<AppCompatTextView>(R.id.tvTitle)?.text = if (AppConstants.currentUserUUID != data.uuid) {
                resources.getString(
                    R.string.lb_invited_someone
                ).replace("xxx", data.user_added?.name ?: "")
            } else {
                resources.getString(
                    R.string.lb_admin_detail_group
                )
            }

            // The avatar, name, subtitle and the row itself all call the same handler, so a tap
            // anywhere on the row has the same effect.
            findViewById<CircleImageView>(R.id.avtSelectAdmin)?.setOnClickListener { actionSelectAdmin(data, listener) }
            findViewById<AppCompatTextView>(R.id.tvAdminName)?.setOnClickListener { actionSelectAdmin(data, listener) }
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setOnClickListener { actionSelectAdmin(data, listener) }

            setOnClickListener {
                actionSelectAdmin(data, listener)
            }
        }
    }

    private fun openProfileOther(
        listener: (View, CallBackData, ActionClick) -> Unit,
        detailMember: UserPost
    ) {
        itemView.let {

            listener.invoke(
                it,
                CallBackData(detailMember.uuid),
                ActionClick.ACTION_MY_PROFILE_OPEN_OTHER
            )
        }
    }

    private fun actionSelectAdmin(
        data: UserPost,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Taps on rows that fail either check are ignored without feedback, which matches the name
        // tint chosen in bindAdminData. The callback carries the whole UserPost rather than only
        // its uuid.
        if (isAdmin(AppConstants.currentUserUUID) && !isCurrentUserChecking(data.uuid)) {
            itemView.let {
                listener.invoke(
                    it,
                    CallBackData(data = data),
                    ActionClick.ACTION_SELECT_ADMIN
                )
            }
        }
    }
}
