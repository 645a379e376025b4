/*
 * Renders one image entry of the personal home list: a rounded main picture, an album indicator,
 * and the owner's avatar and name. The layout is inflated into this view once, at construction.
 * setImageData looks up each child by id on every call, so it can be called again with other data.
 * The picture's source depends on whether the attachment wraps a post. Clicks on the owner's
 * avatar or name go to the caller's listener with the owner's uuid.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class CustomItemChildImage(
    context: Context,
    attrs: AttributeSet?
) :
    CustomView(context, attrs) {
    init {
        inflate(context, R.layout.custom_item_child_image_personal_home, this)


    }

    override fun hideAllViews() {

    }

    fun setImageData(
        data: PersonalHomeData,
        listener: ((View, CallBackData, ActionClick) -> Unit)?
    ) {
        data.let {
            // When the attachment wraps a post, the image and album are read from the post's own
            // attachment; otherwise the else branch reads them straight from attachmentData.
            if (it.attachmentData?.post != null) {
                // apply runs even when the image is null, with the null string as receiver, so the
                // main picture is still set with an empty string in place of the path; inside, it
                // still means data, which resolves the raw path.
                it.attachmentData?.post?.attachment?.image.apply {
                    findViewById<CustomShimmerImage?>(R.id.imvChildImage)?.let { imv ->
                        imv.changeTypeImage(
                            it.getRawStringImage(
                                this ?: ""
                            ), TypeCustomShimmerImage.TypeRoundImageShape.shape, null
                        )
                    }
                    // The indicator is hidden first so that it ends hidden whenever there is no
                    // album list, whatever state an earlier call left it in.
                    findViewById<CustomTouchableView?>(R.id.imvMoreImage)?.toGone()
                    // Any non-null album list shows the indicator, including an empty one, but
                    // only a non-empty list swaps the picture: for three entries, the first
                    // entry's imageUrl replaces the image loaded just above.
                    it.attachmentData?.post?.attachment?.album?.let { albums ->
                        findViewById<CustomTouchableView?>(R.id.imvMoreImage)?.toVisible()
                        if (albums.isNotEmpty()) {
                            val urlDetailImg = albums.first()?.imageUrl
                            Log.d("TEST", "setImageData $urlDetailImg")
                            findViewById<CustomShimmerImage?>(R.id.imvChildImage)?.let { imv ->
                                imv.changeTypeImage(
                                    urlDetailImg,
                                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                                    null
                                )
                            }

                        }
                    }

                }
            } else {
                it.attachmentData?.image.apply {
                    findViewById<CustomShimmerImage?>(R.id.imvChildImage)?.let { imv ->
                        imv.changeTypeImage(
                            it.getRawStringImage(
                                this ?: ""
                            ), TypeCustomShimmerImage.TypeRoundImageShape.shape, null
                        )
                    }
                    findViewById<CustomTouchableView?>(R.id.imvMoreImage)?.toGone()
                    it.attachmentData?.album?.let { albums ->
                        findViewById<CustomTouchableView?>(R.id.imvMoreImage)?.toVisible()
                        if (albums.isNotEmpty()) {
                            val urlDetailImg = albums.first()?.imageUrl
                            Log.d("TEST", "setImageData $urlDetailImg")
                            findViewById<CustomShimmerImage?>(R.id.imvChildImage)?.let { imv ->
                                imv.changeTypeImage(
                                    urlDetailImg,
                                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                                    null
                                )
                            }

                        }
                    }
                }

            }
        }

        // With no owner, the avatar and name keep whatever they showed before, and no click
        // listeners are set here.
        data.owner?.let { user ->
            findViewById<CustomShimmerImage>(R.id.imvChildImageAvatar)?.let { imv ->
                imv.loadAvatarThumb(
                    user.getRawStringImage(
                        user.avatar ?: ""
                    )
                )
            }
            findViewById<AppCompatTextView>(R.id.tvChildImageUser)?.text = user.name
            // The avatar and the name both report DETAIL_OPEN_PROFILE_OTHER with the owner's uuid
            // as value1; a null listener turns both clicks into no-ops.
            findViewById<CustomShimmerImage>(R.id.imvChildImageAvatar)?.setOnClickListener {
                listener?.invoke(
                    it,
                    CallBackData(
                        value1 = user.uuid
                    ),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            findViewById<AppCompatTextView>(R.id.tvChildImageUser)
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
     * This only makes the share icon visible; nothing in this class hides it again.
     */
    fun showShare() {
        findViewById<AppCompatImageView>(R.id.imgPostShare).toVisible()
    }

}
