/*
 * Builds system Toasts that show the bottom-toast layout styled for success or failure. Each
 * builder inflates a fresh layout, finds its container, text and icon views, colours them by a
 * result code and attaches the view to a new Toast. The Toast it returns is not the instance the
 * method is called on. The companion codes SUCCESS and ERROR select the style, and the fixed
 * messages cover callers that pass no text.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.TypeIconChat
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomToastInfo(context: Context) : Toast(context) {

    /**
     * dur is copied unchanged into the Toast's duration. If showIc is false, the icon is still
     * configured below but stays hidden.
     */
    fun makeText(context: Context?, mess: String?, dur: Int, failOrSuccess: Int, showIc: Boolean): Toast {
        val toast = Toast(context)
        val inflate: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflate.inflate(R.layout.custom_bottom_toast, null, false)
        // if showIc == false -> hide icon toast
        val rcInfo: ConstraintLayout = view.findViewById(R.id.clInfo)
        val tvInfo: AppCompatTextView = view.findViewById(R.id.tvInfo)
        val icInfo: CustomIconChat? = view.findViewById(R.id.icInfo)
        if (showIc) {
            icInfo?.toVisible()
        } else {
            icInfo?.toGone()
        }
        // Codes other than SUCCESS (1) and ERROR (2) skip styling entirely, so the toast then
        // shows the layout's default text, not mess.
        when (failOrSuccess) {
            SUCCESS -> {
                // The background is only recoloured when a context was given. The text and icon
                // are set either way.
                context?.let { rcInfo.setBackgroundColor(ContextCompat.getColor(it, R.color.cl45)) }
                tvInfo.text = mess
                icInfo!!.customIcon(0, TypeIconChat.IcActived.typeId, R.color.cl42)
            }
            ERROR -> {
                context?.let { rcInfo.setBackgroundColor(ContextCompat.getColor(it, R.color.red_alert_color)) }
                tvInfo.text = mess
                icInfo!!.customIcon(0, TypeIconChat.IcClose.typeId, R.color.cl45)
            }
        }
        // The duration and view must both be set before the caller shows the toast, or the custom
        // layout is not used.
        toast.let {
            it.duration = dur
            it.view = view
        }
        return toast
    }


    /**
     * Sets only the fixed success message, keeping the layout's default background, text colour
     * and icon.
     */
    fun makeSuccessText(context: Context, durr: Int): Toast {
        val toast = Toast(context)
        toast.duration = durr

        val view: View = LayoutInflater.from(context).inflate(R.layout.custom_bottom_toast, null, false)
        val tvInfo: AppCompatTextView? = view.findViewById(R.id.tvInfo)
        tvInfo?.text = SUCCESS_MESS
        toast.view = view

        return toast
    }

    /**
     * Always uses LENGTH_SHORT and the fixed messages. An unknown code leaves the layout's default
     * text and colours.
     */
    fun makeText(context: Context, failOrSuccess: Int): Toast {
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        val view: View = LayoutInflater.from(context).inflate(R.layout.custom_bottom_toast, null, false)
        val rcInfo: ConstraintLayout? = view.findViewById(R.id.clInfo)
        val tvInfo: AppCompatTextView? = view.findViewById(R.id.tvInfo)
        val icInfo: CustomIconChat? = view.findViewById(R.id.icInfo)
        when (failOrSuccess) {
            SUCCESS -> {
                rcInfo?.setBackgroundColor(ContextCompat.getColor(context, R.color.cl45))
                tvInfo?.text = SUCCESS_MESS
                tvInfo?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
                icInfo?.changeTypeIcon(TypeIconChat.IcActived.typeId)
                icInfo?.changeColorIcon(ContextCompat.getColor(context, R.color.cl42))
            }
            ERROR -> {
                rcInfo?.setBackgroundColor(ContextCompat.getColor(context, R.color.red_alert_color))
                tvInfo?.text = FAIL_MESS
                tvInfo?.setTextColor(ContextCompat.getColor(context, R.color.cl45))
                icInfo?.changeTypeIcon(TypeIconChat.IcClose.typeId)
                icInfo?.changeColorIcon(ContextCompat.getColor(context, R.color.cl45))
            }
        }
        toast.view = view

        return toast
    }

    /**
     * SUCCESS and ERROR are the only codes the builders match. SUCCESS_MESS and FAIL_MESS supply
     * the text when the caller gives none.
     */
    companion object {
        const val SHORT = 1000
        const val LONG = 7000
        const val ERROR = 2
        const val SUCCESS = 1
        const val SUCCESS_MESS = "Update information success"
        const val FAIL_MESS = "Update information fail"
    }
}
