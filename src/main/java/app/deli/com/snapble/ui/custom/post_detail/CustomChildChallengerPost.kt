/*
 * Shows a challenge's picture in a post detail, hiding the video player view and showing the
 * rounded image view instead. Two bindingView overloads accept either a ChallengeData or a
 * DetailMiniChallengeObj. Both do nothing for null input and differ only in how the image value is
 * prepared before loadAvatarThumb.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeObj
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.makeramen.roundedimageview.RoundedImageView

@SuppressLint("ViewConstructor")
class CustomChildChallengerPost(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {

        init {
            inflate(context, R.layout.layout_child_challenger_post, this)
        }


    /**
     * The image field goes straight to loadAvatarThumb, without the getRawStringImage step that
     * the other overload uses.
     */
    fun bindingView(data: ChallengeData?, isExpand: Boolean) {
        if (data != null) {
            if (isExpand) {
                // Both visibilities are set on each bind, so the result does not depend on what
                // the views showed before.
                findViewById<PlayerView>(R.id.imvChallengeVideoPost)?.toGone()
                findViewById<RoundedImageView>(R.id.imvChallengeImagePost)?.toVisible()
                findViewById<RoundedImageView>(R.id.imvChallengeImagePost)?.loadAvatarThumb(data.image)
            } else {
                findViewById<PlayerView>(R.id.imvChallengeVideoPost)?.toGone()
                findViewById<RoundedImageView>(R.id.imvChallengeImagePost)?.toVisible()
                findViewById<RoundedImageView>(R.id.imvChallengeImagePost)?.loadAvatarThumb(data.image)
            }
        }
    }

    fun bindingView(data: DetailMiniChallengeObj?) {
        if (data != null) {
            findViewById<PlayerView>(R.id.imvChallengeVideoPost)?.toGone()
            findViewById<RoundedImageView>(R.id.imvChallengeImagePost)?.toVisible()
            // A null image becomes an empty string, which getRawStringImage receives before its
            // result is loaded.
            findViewById<RoundedImageView>(R.id.imvChallengeImagePost)?.loadAvatarThumb(
                data.getRawStringImage(
                    data.image ?: ""
                )
            )
        }
    }

    override fun hideAllViews() {

    }
}
