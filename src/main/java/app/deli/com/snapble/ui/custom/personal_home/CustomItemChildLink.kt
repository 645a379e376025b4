/*
 * Renders one link entry of the personal home list: a rounded preview image for the link, with the
 * video player hidden, plus the owner's avatar and name. Construction inflates a loading
 * background and points its ViewStub at the link layout. The stub is inflated when hasInflated is
 * false, and afterViewStubInflated is then called. setLinkData takes the link from the post inside
 * the attachment when there is one, otherwise from the attachment itself, and only then fills the
 * owner block through getUserData.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.google.android.exoplayer2.ui.PlayerView

class CustomItemChildLink(
    context: Context,
    attrs: AttributeSet?
) :
    CustomView(context, attrs) {
    init {
        inflate(context, R.layout.layout_loading_background, this)
        // A ViewStub needs its layoutResource set before inflate() and throws otherwise, so this
        // assignment must come before the call below.
        findViewById<ViewStub?>(R.id.fragmentViewStub)?.layoutResource =
            R.layout.custom_item_child_link_personal_home
        Log.d("CustomView", "CustomItemChildText init hasInflated= $hasInflated")
        if (!hasInflated) {
            findViewById<ViewStub?>(R.id.fragmentViewStub)?.inflate()
            afterViewStubInflated(this)
        }

    }

    override fun hideAllViews() {

    }

    fun setLinkData(
        data: PersonalHomeData,
        listener: ((View, CallBackData, ActionClick) -> Unit)?
    ) {
        // If the chosen link is null, nothing is updated at all, not even the owner, because
        // getUserData runs only inside the let.
        if (data.attachmentData?.post != null) {
            data.attachmentData?.post?.attachment?.link?.let {
                findViewById<CustomShimmerImage>(R.id.imvLinkImage)?.toVisible()
                findViewById<PlayerView?>(R.id.imvLinkVideo)?.toGone()
                getUserData(data, listener)
                // The link's image is passed as it is, without the getRawStringImage step that the
                // avatar goes through.
                findViewById<CustomShimmerImage>(R.id.imvLinkImage)?.let { imv ->
                    imv.changeTypeImage(
                        it.image,
                        TypeCustomShimmerImage.TypeRoundImageShape.shape,
                        null
                    )
                }
            }

        } else {
            data.attachmentData?.link?.let {
                findViewById<CustomShimmerImage>(R.id.imvLinkImage)?.toVisible()
                findViewById<PlayerView?>(R.id.imvLinkVideo)?.toGone()
                getUserData(data, listener)
                findViewById<CustomShimmerImage>(R.id.imvLinkImage)?.let { imv ->
                    imv.changeTypeImage(
                        it.image,
                        TypeCustomShimmerImage.TypeRoundImageShape.shape,
                        null
                    )
                }
            }

        }
    }


    private fun getUserData(
        data: PersonalHomeData,
        listener: ((View, CallBackData, ActionClick) -> Unit)?
    ) {
        // Both the avatar and the name send DETAIL_OPEN_PROFILE_OTHER with the owner's uuid; a
        // null listener makes those clicks do nothing, and a null owner leaves both views as they
        // were.
        data.owner?.let { user ->
            findViewById<CustomShimmerImage>(R.id.imvChildLinkAvatar)?.let { imv ->
                imv.loadAvatarThumb(
                    user.getRawStringImage(
                        user.avatar ?: ""
                    )
                )
            }
            findViewById<AppCompatTextView>(R.id.tvChildLinkUser)?.text = user.name
            findViewById<CustomShimmerImage>(R.id.imvChildLinkAvatar)?.setOnClickListener {
                listener?.invoke(
                    it,
                    CallBackData(
                        value1 = user.uuid
                    ),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            findViewById<AppCompatTextView>(R.id.tvChildLinkUser)
                ?.setOnClickListener {
                    listener?.invoke(
                        it, CallBackData(
                            value1 = user.uuid,
                        ), ActionClick.DETAIL_OPEN_PROFILE_OTHER
                    )
                }
        }
    }

    /**
     * This only makes the share icon visible; this class never hides it.
     */
    fun showShare() {
        findViewById<AppCompatImageView>(R.id.imgPostShare).toVisible()
    }
}
