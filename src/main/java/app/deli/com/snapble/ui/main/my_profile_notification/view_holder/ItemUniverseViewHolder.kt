/*
 * Binds one notification row: it colors the name, title and description by read state, fills the
 * avatar and texts, and routes taps back through the caller's listener. Views are looked up by id
 * with safe calls, so an id missing from the layout skips that step instead of failing.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view_holder

import android.annotation.SuppressLint
import android.text.Html
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.NotificationData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.util.loadAvatarThumb

import de.hdodenhof.circleimageview.CircleImageView

@SuppressLint("RestrictedApi", "ResourceType")
class ItemUniverseViewHolder(view: View): BaseProfileNotificationViewHolder(view) {

    /**
     * Read once at construction, before any bind has recolored the description, so it still holds
     * the layout's own colors. A read bind overwrites them with cl43, and the unread branch uses
     * this copy to restore them.
     */
    private val descLayoutColors = view.findViewById<AppCompatTextView>(R.id.tvUniverseDesc)?.textColors

    override fun bindUniverseData(
        data: NotificationData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // Values other than 0 and 1 match neither branch, so a recycled row keeps whatever
            // colors its previous bind left.
            when(data.is_read){
                0 ->{
                    findViewById<AppCompatTextView>(R.id.tvUniverseName)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.cl42
                        ))
                    findViewById<AppCompatTextView>(R.id.tvUniverseTitle)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.cl42
                        ))
                    // Null when the layout lacks tvUniverseDesc, in which case the description
                    // color is left unchanged.
                    descLayoutColors?.let {
                        findViewById<AppCompatTextView>(R.id.tvUniverseDesc)?.setTextColor(it)
                    }
                }
                // The read state also recolors the description. The unread branch restores the
                // description's layout color.
                1 ->{
                    findViewById<AppCompatTextView>(R.id.tvUniverseName)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.cl43
                        ))
                    findViewById<AppCompatTextView>(R.id.tvUniverseTitle)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.cl43
                        ))
                    findViewById<AppCompatTextView>(R.id.tvUniverseDesc)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.cl43
                        ))
                }
            }

            findViewById<CircleImageView>(R.id.civUniverse)?.loadAvatarThumb(data.image)
            // The name and title views get the title and caption, reassigned on every bind so a
            // recycled holder drops its previous item's text.
            findViewById<AppCompatTextView>(R.id.tvUniverseName)?.text = data.title
            findViewById<AppCompatTextView>(R.id.tvUniverseTitle)?.text = data.caption

            // Non-blank messages are rendered as HTML, otherwise shown as-is
            findViewById<AppCompatTextView>(R.id.tvUniverseDesc)?.text = data.message?.takeIf { it.isNotBlank() }?.let {  Html.fromHtml(data.message,Html.FROM_HTML_MODE_LEGACY)} ?: data.message

            // The menu button passes only the notification id with the pop-up action, while a tap
            // on the rest of the row passes the whole NotificationData.
            findViewById<CustomMenuOptionView>(R.id.clSettingContainer)?.setOnClickListener {
                listener.invoke(findViewById<CustomMenuOptionView>(R.id.clSettingContainer),
                        CallBackData(value1 = data.notification_id),
                        ActionClick.ACTION_POP_UP_MENU_NOTI)
            }

            // Row taps send the full item as sharingData under the universe request action.
            setOnClickListener {
                listener.invoke(itemView,CallBackData(sharingData = data),ActionClick.REQUEST_ACTION_NOTIFICATION_UNIVERSE)
            }
        }

    }
}
