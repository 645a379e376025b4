/*
 * Inflates the bottom-toast layout into a frame so the banner can sit inside another view
 * hierarchy instead of a system Toast. displayToastView restyles the banner's background, text
 * colour and icon for a success or error message.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.custom

import android.content.Context
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import kotlinx.android.synthetic.main.custom_bottom_toast.view.*

class CustomToastBottomView : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.custom_bottom_toast, this)
    }

    // Success uses a rounded white drawable, while error uses a flat red colour. Any other type
    // leaves the layout exactly as inflated, with its text unset.
    fun displayToastView(text: String, type: TypeToastBottomView) {
        if (type == TypeToastBottomView.TypeSuccess) {
            clInfo?.setBackgroundResource(R.drawable.bg_shadow_round_36_white)
            tvInfo?.text = text
            tvInfo?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
            icInfo?.changeTypeIcon(TypeIconChat.IcActived.typeId)
            icInfo?.changeColorIcon(ContextCompat.getColor(context, R.color.cl42))
        } else if (type == TypeToastBottomView.TypeError) {
            clInfo?.setBackgroundColor(ContextCompat.getColor(context, R.color.red_alert_color))
            tvInfo?.text = text
            tvInfo?.setTextColor(ContextCompat.getColor(context, R.color.cl45))
            icInfo?.changeTypeIcon(TypeIconChat.IcClose.typeId)
            icInfo?.changeColorIcon(ContextCompat.getColor(context, R.color.cl45))
        }
    }

    private fun hideChatView() {
    }

}
