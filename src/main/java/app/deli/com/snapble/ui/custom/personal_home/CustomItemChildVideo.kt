/*
 * Builds a video feed item whose content layout is inflated from a ViewStub at construction and
 * then filled by separate calls. setVideoData shows the owner's avatar and name and routes taps on
 * either to the listener as DETAIL_OPEN_PROFILE_OTHER with the owner's uuid. setThumb loads a
 * rounded thumbnail, and showShare reveals the share icon.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewStub

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.custom_item_child_video_personal_home.view.*

@SuppressLint("ViewConstructor")
class CustomItemChildVideo(context: Context, attrs: AttributeSet?) :
    CustomView(context, attrs) {

    override fun hideAllViews() {

    }

    init {
        inflate(context, R.layout.layout_loading_background, this)

            // The layout must be assigned to the stub before it is inflated. The lookup is
            // null-safe because an inflated stub leaves the hierarchy.
            findViewById<ViewStub?>(R.id.fragmentViewStub)?.apply {
                layoutResource = R.layout.custom_item_child_video_personal_home
            }
            Log.d("CustomView", "CustomItemChildText init hasInflated= $hasInflated" )
            if (!hasInflated) {
                findViewById<ViewStub?>(R.id.fragmentViewStub)?.inflate()
                afterViewStubInflated(this)
            }

    }


    fun setVideoData(data: PersonalHomeData,
                    listener: ((view: View, data: CallBackData, event: ActionClick) -> Unit)?){
        data.owner?.let { user ->
            imvChildVideoAvatar?.loadAvatarThumb(user.getRawStringImage(user.avatar ?: ""))
            tvChildVideoUser?.text = user.name
            // Each bind replaces the earlier click listener, so a reused view reports the owner of
            // the latest bind.
            imvChildVideoAvatar?.setOnClickListener { view ->
                listener?.invoke(
                    view,
                    CallBackData(user.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            tvChildVideoUser?.setOnClickListener { view ->
                listener?.invoke(
                    view,
                    CallBackData(user.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
        }

    }

    // The size argument is left out here, so the thumbnail is requested without the Value240 size
    // that the promo preview passes.
    fun setThumb(url: String){
        imvVideoImage.changeTypeImage(url,
            TypeCustomShimmerImage.TypeRoundImageShape.shape, null
        )
    }
    fun showShare() {
       imgPostShare.toVisible()
    }
}
