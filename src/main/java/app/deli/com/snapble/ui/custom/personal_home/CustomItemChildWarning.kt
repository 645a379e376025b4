/*
 * Binds one personal-home list item that sits behind a sensitive-content warning: it shows the
 * post owner's avatar and name and wires five tappable views to one listener supplied by the
 * caller. Each tap reports the tapped view, a CallBackData payload and an ActionClick value, so
 * the caller decides what happens. The layout is inflated once in init, and getUserData must run
 * after that for its lookups to find anything.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

@SuppressLint("ViewConstructor")
class CustomItemChildWarning(context: Context, attributeSet: AttributeSet) : CustomView(context, attributeSet) {

    init {
        inflate(context, R.layout.custom_item_child_warning_personal_home, this)
    }


    /**
     * When data.owner is null the method returns without touching any view or listener, so texts,
     * image and click handlers stay as they were. The view and pos arguments are used only by the
     * warning-text tap.
     */
    fun getUserData(
        data: PersonalHomeData,
        pos: Int,
        view: View,
        listener: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        val owner: TargetData? = data.owner
        if (owner != null) {
            findViewById<CustomShimmerImage>(R.id.avtChildWarning)
                ?.loadAvatarThumb(owner.getRawStringImage(owner.avatar ?: ""))
            findViewById<AppCompatTextView>(R.id.tvChildWarningUser)?.text = owner.name
            // Avatar and name send the same profile action with only the owner's uuid.
            findViewById<CustomShimmerImage>(R.id.avtChildWarning)?.setOnClickListener {
                listener.invoke(
                    it,
                    CallBackData(owner.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            findViewById<AppCompatTextView>(R.id.tvChildWarningUser)?.setOnClickListener {
                listener.invoke(
                    it,
                    CallBackData(owner.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            // Unlike the other taps, this one sends the caller's view, the position and the whole
            // item rather than a single uuid.
            findViewById<AppCompatTextView>(R.id.tvWarning)?.setOnClickListener {
                listener.invoke(
                    it,
                    CallBackData(
                        view = view,
                        position = pos,
                        data = data
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
            // The warning image and the text view below carry the post's own uuid from data, not
            // the owner's, with the sensitive-content action.
            findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                listener.invoke(
                    it,
                    CallBackData(data.uuid),
                    ActionClick.ACTION_VIEW_SENSITIVE_CONTENT
                )
            }
            findViewById<AppCompatTextView>(R.id.tvTextView)?.setOnClickListener {
                listener.invoke(
                    it,
                    CallBackData(data.uuid),
                    ActionClick.ACTION_VIEW_SENSITIVE_CONTENT
                )
            }
        }
    }

    override fun hideAllViews() {
    }
}
