/*
 * Shows an explanation for a denied permission, with a later button and a settings button. The
 * click handlers are wired once in init and forward to whatever callback setUpView last stored,
 * tagged ACTION_DIALOG_CANCEL or ACTION_DIALOG_OK with an empty CallBackData. setUpView fills the
 * title, the settings step text, the description, an optional sub-description and an image from
 * one PermissionData.
 */
package app.deli.com.snapble.ui.custom.deny_permission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import java.util.Locale

class DenyPermissionView(context: Context, attributes: AttributeSet) :
    FrameLayout(context, attributes) {
    /**
     * Stays null until setUpView runs, so button clicks before that do nothing.
     */
    private var listener: ((view: View, callBack: CallBackData, type: ActionClick) -> Unit)? = null

    init {
        // Must run before initView, because the findViewById lookups only find children once the
        // layout is inflated into this view.
        inflate(context, R.layout.layout_denies_permission, this)

        initView()
    }

    private fun initView() {
        findViewById<ViewCustomButtonFollow>(R.id.btnDiaPerLater)?.setOnClickListener {
            listener?.invoke(
                findViewById(R.id.btnDiaPerLater),
                CallBackData(), ActionClick.ACTION_DIALOG_CANCEL
            )
        }

        findViewById<ViewCustomButtonFollow>(R.id.btnDiaPerSetting)?.setOnClickListener {
            listener?.invoke(
                findViewById(R.id.btnDiaPerSetting),
                CallBackData(), ActionClick.ACTION_DIALOG_OK
            )
        }

    }

    fun setUpView(per: PermissionData, callBack: (view: View, callback: CallBackData, type: ActionClick) -> Unit) {
        this.listener = callBack
        // The string resource is the format pattern and perName fills it, so the title and step
        // text both name the same permission.
        findViewById<AppCompatTextView>(R.id.tvDialogPerTitle)?.text = String.format(
            Locale.getDefault(),
            context.getString(R.string.lb_permission_title),
            per.perName
        )

        findViewById<AppCompatTextView>(R.id.tvDiaPerName)?.text = String.format(
            Locale.getDefault(),
            context.getString(R.string.lb_permission_open_setting_step_3),
            per.perName
        )

        findViewById<AppCompatTextView>(R.id.tvDiaPerDescr)?.text = per.perDescr
        // A null or blank sub-text hides the view. Otherwise the view is made visible again before
        // the text is set, so a view that was hidden earlier comes back.
        if (per.perDescrSub.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.tvDiaPerDescrSub)?.apply {
                toGone()
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tvDiaPerDescrSub)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvDiaPerDescrSub)?.text = per.perDescrSub
        }

        findViewById<AppCompatImageView>(R.id.imgDiaPer)?.loadImage(resId = per.perImage) {}
    }
}
