/*
 * Binds a CategoryData post search result to an inflated row layout. setPostData hands off to
 * refreshNormalView, which first resets the state indicators through showNormal. It then shows
 * either a thumbnail with a media-type badge, when the post has an attachment, or the post name as
 * text on a warning background, when it has none. It finishes by filling the name, user name and
 * type label. showWarning and showNoContent write the same views with other backgrounds, labels
 * and icons. Every view lookup uses a safe call, so a missing view id is skipped rather than
 * throwing.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeCategory
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * CustomChildPostSearchCategory for post search item hashtag displayed
 */
class CustomChildPostSearchCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        // The layout is inflated into this view at construction, so every findViewById below
        // resolves against its children.
        inflate(context, R.layout.custom_item_child_post_search_category, this)
    }

    fun setPostData(data: CategoryData) {
        refreshNormalView(data)
    }

    /**
     * Refresh when data changed
     */
    private fun refreshNormalView(data: CategoryData) {
        // show default view
        showNormal()
        // showNormal has just cleared the container background, so a warning background set by an
        // earlier bind without an attachment does not carry over when this view is rebound with
        // one.
        if (data.attachment != null) {
            findViewById<AppCompatTextView>(R.id.tvPostContent)?.toGone()
            data.attachment?.let {
                findViewById<CustomShimmerImage>(R.id.csiPostAvatar)?.changeTypeImage(
                    data.imageCategory,
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    resources.getDimension(R.dimen._8sdp)
                )
                // The first non-null field wins, in the order image, album, video, audio. For
                // example, an attachment with both album and video gets the ShadowMoreImage badge.
                // A plain image hides the badge, and an attachment with none of the four gets the
                // share icon.
                if (it.image != null) {
                    findViewById<CustomTouchableView>(R.id.typePost)?.toGone()
                } else if (it.album != null) {
                    findViewById<CustomTouchableView>(R.id.typePost)?.toVisible()
                    findViewById<CustomTouchableView>(R.id.typePost)?.changeChildIcon(TypeCustomTouchableView.ShadowMoreImage.type)
                } else if (it.video != null) {
                    findViewById<CustomTouchableView>(R.id.typePost)?.toVisible()
                    findViewById<CustomTouchableView>(R.id.typePost)?.changeChildIcon(TypeCustomTouchableView.ShadowPlay.type)
                } else if (it.audio != null) {
                    findViewById<CustomTouchableView>(R.id.typePost)?.toVisible()
                    findViewById<CustomTouchableView>(R.id.typePost)?.changeChildIcon(TypeCustomTouchableView.VoiceWaveEx.type)
                } else {
                    findViewById<CustomTouchableView>(R.id.typePost)?.toVisible()
                    findViewById<CustomTouchableView>(R.id.typePost)?.changeChildIcon(
                        TypeCustomTouchableView.IcSharePostSearch.type
                    )
                }
            }
        } else {
            // With no attachment, the text preview takes the thumbnail's place, so the badge is
            // hidden and tvPostContent carries the post name.
            findViewById<ConstraintLayout>(R.id.clImageContainer)?.setBackgroundResource(R.drawable.bg_round_corner_warning_8)
            findViewById<CustomTouchableView>(R.id.typePost)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvPostContent)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvPostContent)?.text = data.postName
        }
        findViewById<AppCompatTextView>(R.id.tvPostName)?.text = data.postName
        findViewById<AppCompatTextView>(R.id.tvPostUserName)?.text = data.userName

        // Only TYPE_POST writes tvTypePost; for any other type the label keeps whatever text it
        // already had.
        when (data.type) {
            TypeCategory.TYPE_POST -> {
                findViewById<AppCompatTextView>(R.id.tvTypePost)?.text = resources.getString(TypeCategory.TYPE_POST.resourceId)
            }
            else -> {}
        }
    }

    /**
     * Display when post has status is warning
     */
    private fun showWarning(data: CategoryData) {
        // It uses the same text fields as the normal view, but swaps the avatar for the sensitive
        // icon and tvTextView and uses the warning label.
        findViewById<ConstraintLayout>(R.id.clImageContainer)?.setBackgroundResource(R.drawable.bg_round_corner_warning_8)
        findViewById<AppCompatTextView>(R.id.tvPostName)?.text = data.postName
        findViewById<AppCompatTextView>(R.id.tvPostUserName)?.text = data.userName
        findViewById<AppCompatTextView>(R.id.tvTypePost)?.text = resources.getString(R.string.lb_text_post_warning)
        findViewById<ImageView>(R.id.imgViewSensitive)?.toVisible()
        findViewById<AppCompatTextView>(R.id.tvTextView)?.toVisible()
        findViewById<ImageView>(R.id.imgViewNoContent)?.toGone()
        findViewById<CustomShimmerImage>(R.id.csiPostAvatar)?.toGone()
    }

    /**
     * Display when post has status is some thing like no content, deleted,...
     */
    private fun showNoContent(data: CategoryData) {
        // It mirrors showWarning, but shows the no-content icon and hides the sensitive icon and
        // tvTextView.
        findViewById<ConstraintLayout>(R.id.clImageContainer)?.setBackgroundResource(R.drawable.bg_round_corner_no_content_8)
        findViewById<AppCompatTextView>(R.id.tvPostName)?.text = data.postName
        findViewById<AppCompatTextView>(R.id.tvPostUserName)?.text = data.userName
        findViewById<AppCompatTextView>(R.id.tvTypePost)?.text = resources.getString(R.string.lb_text_post_no_content)
        findViewById<ImageView>(R.id.imgViewSensitive)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvTextView)?.toGone()
        findViewById<ImageView>(R.id.imgViewNoContent)?.toVisible()
        findViewById<CustomShimmerImage>(R.id.csiPostAvatar)?.toGone()
    }

    /**
     * Show default view
     */
    private fun showNormal() {
        // Background resource 0 removes the container background. The sensitive and no-content
        // indicators are hidden and the avatar is made visible again, undoing what showWarning or
        // showNoContent set.
        findViewById<ConstraintLayout>(R.id.clImageContainer)?.setBackgroundResource(0)
        findViewById<ImageView>(R.id.imgViewSensitive)?.toGone()
        findViewById<AppCompatTextView>(R.id.tvTextView)?.toGone()
        findViewById<ImageView>(R.id.imgViewNoContent)?.toGone()
        findViewById<CustomShimmerImage>(R.id.csiPostAvatar)?.toVisible()
    }

    override fun hideAllViews() {

    }
}
