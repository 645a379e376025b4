/*
 * Shows the owner of an entry whose content isn't available, with avatar and name, inflated into
 * this view once at construction. getUserData fills both from the owner and makes each send a
 * profile-open action to the listener.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

/**
 * attrs is a non-null AttributeSet here, so this view can only be built with attributes, such as
 * from a layout file.
 */
class CustomItemChildNoContent(
    context: Context,
    attrs: AttributeSet
) :
    CustomView(context, attrs) {
    init {
        inflate(context, R.layout.custom_item_child_not_available_text_personal_home, this)
    }

    override fun hideAllViews() {

    }

    /**
     * Unlike the image and link items, the listener is required, so it is invoked without a null
     * check; if owner is null, the views are left untouched.
     */
    fun getUserData(
        data: PersonalHomeData,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        data.let {

            it.owner?.let { user ->
                findViewById<CustomShimmerImage>(R.id.avtChildNoContent)?.let { imv ->
                    imv.loadAvatarThumb(
                        user.getRawStringImage(
                            user.avatar ?: ""
                        )
                    )
                }
                findViewById<AppCompatTextView>(R.id.tvChildNoContentUser)?.text = user.name
                // The callback carries the owner's uuid.
                findViewById<CustomShimmerImage>(R.id.avtChildNoContent)?.setOnClickListener {
                    listener.invoke(
                        it,
                        CallBackData(
                            value1 = user.uuid
                        ),
                        ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
                // The name repeats the avatar's click action, giving two targets for the same
                // profile.
                findViewById<AppCompatTextView>(R.id.tvChildNoContentUser)
                    ?.setOnClickListener {
                        listener.invoke(
                            it, CallBackData(
                                value1 = user.uuid,
                            ), ActionClick.DETAIL_OPEN_PROFILE_OTHER
                        )
                    }
            }
        }
    }


}
