/*
 * Renders one event entry of the personal home feed with the same constructor pattern as the audio
 * and challenge items. The loading background is inflated, and its view stub is pointed at the
 * event layout and inflated unless hasInflated is already set. getUserData sets the event icon and
 * the owner's details, setPreviewImage replaces the video view with a rounded image, and showShare
 * reveals the share icon.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.custom_item_child_event_personal_home.view.*
import kotlinx.android.synthetic.main.layout_loading_background.view.*

class CustomItemChildEvent : CustomView {


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_loading_background, this)//Define layout

        fragmentViewStub?.layoutResource = R.layout.custom_item_child_event_personal_home

        Log.d("CustomView", "CustomItemChildText init hasInflated= $hasInflated")
        if (!hasInflated) {

            fragmentViewStub?.inflate()
            afterViewStubInflated(this)

        }

    }


    // Returns at once, so this item keeps all its views as they are when hiding is requested.
    override fun hideAllViews() {
        return
    }

    fun showShare() {
        imgPostShare.toVisible()
    }

    fun getUserData(data: PersonalHomeData, listener: ((View, CallBackData, ActionClick) -> Unit)?) {

        // The event icon is set before the owner check, so it appears even when data.owner is
        // null. In that case the avatar and name stay unchanged.
        imvEvent?.changeChildIcon(TypeCustomTouchableView.IcEvent.type)
        //OWNER
        data.owner?.let { targetData: TargetData ->

            imvChildEventAvatar?.loadAvatarThumb(targetData.getRawStringImage(targetData.avatar ?: ""))
            tvChildEventUser?.text = targetData.name

        }


    }

    // Hides the video view and shows a rounded image at size Value240 instead.
    fun setPreviewImage(url: String) {
        // Both views are reached with safe calls, so a null view simply skips its step.
        imvEventVideo?.toGone()
        imvEventImage?.changeTypeImage(url, TypeCustomShimmerImage.TypeRoundImageShape.shape, null, TypeImageSize.Value240.size)
        imvEventImage?.toVisible()

    }
}
