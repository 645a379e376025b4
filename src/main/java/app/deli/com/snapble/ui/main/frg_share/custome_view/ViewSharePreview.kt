/*
 * Builds a read-only preview of something being shared and shows it inside an inflated container.
 * refreshView first wraps the share's content and author in a PersonalHomeData, then picks a
 * feed-item view by share type; for posts it hands off to refreshViewPost, which picks by post
 * type instead. Each chosen view is filled through its own setter, sized to fill the container and
 * added as its only child. The single background field is read differently by type: as an image
 * path, audio source, link URL, banner or video thumbnail.
 */
package app.deli.com.snapble.ui.main.frg_share.custome_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.AudioData
import app.deli.com.snapble.data.network.response.LinkData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildAudio
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildChallenge
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildEvent
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildImage
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildLink
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildPartner
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildPromo
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildText
import app.deli.com.snapble.ui.custom.personal_home.CustomItemChildVideo
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.ConstantsValue

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import kotlinx.android.synthetic.main.view_frg_share_preview.view.*

class ViewSharePreview : FrameLayout {
    // Both constructors inflate the same layout into this frame, so the synthetic
    // containerFrgSharePreview reference used below only resolves once inflation has run.
    constructor(context: Context) : super(context) {
        FrameLayout.inflate(context, R.layout.view_frg_share_preview, this)
    }

    // This is the form used when the view is declared in XML with attributes.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.view_frg_share_preview, this)
    }


    // Each call rebuilds the preview from scratch for one share; the shareData.type value selects
    // the branch.
    fun refreshView(shareData: SharingConnectModel) {
        Log.d("FrgShare", Gson().toJson(shareData))
        // Clearing first means repeated calls replace the preview instead of stacking one under
        // another. If the type matches no branch, the container stays empty.
        containerFrgSharePreview.removeAllViews()
        var view: View? = null
        // The owner gets an empty id, and a null user name or image falls back to "", so the item
        // views always receive non-null strings here.
        val personalHomeData = PersonalHomeData(content = shareData.content)
        personalHomeData.owner = TargetData(
            "",
            name = shareData.userName ?: "",
            avatar = shareData.userImage ?: ""
        )
        // Promotion, challenge and event shares all follow the same pattern: give the item the
        // author data, then show background as its preview image (an empty string when null).
        if (shareData.type == ConstantsValue.ShareType.PROMOTION.value) {
            val customHomeItem = CustomItemChildPromo(context, null)
            view = customHomeItem
            customHomeItem.getUserData(personalHomeData, null)
            customHomeItem.setPreviewImage(shareData.background ?: "")

        } else if (shareData.type == ConstantsValue.ShareType.CHALLENGE.value) {
            val customHomeItem = CustomItemChildChallenge(context, null)
            view = customHomeItem
            customHomeItem.getUserData(personalHomeData, null)
            customHomeItem.setPreviewImage(shareData.background ?: "")

        } else if (shareData.type == ConstantsValue.ShareType.EVENT.value) {
            val customHomeItem = CustomItemChildEvent(context, null)
            view = customHomeItem
            customHomeItem.getUserData(personalHomeData, null)
            customHomeItem.setPreviewImage(shareData.background ?: "")

        } else if (shareData.type == ConstantsValue.ShareType.PARTNER.value) {
            // Partner shares drop the owner set above, so the item shows only the partner card
            // built from title, userImage and background.
            personalHomeData.owner = null
            val customHomeItem = CustomItemChildPartner(context, null)
            view = customHomeItem
            val partnerData = PartnerData(
                banner = shareData.background,
                name = shareData.title ?: "",
                image = shareData.userImage ?: ""
            )
            personalHomeData.attachmentData = AttachmentData(partner = partnerData)
            customHomeItem.setData(personalHomeData, null)
        } else if (shareData.type == ConstantsValue.ShareType.USER.value) {
            // User shares reuse the partner card, with the same fields mapped the same way.
            personalHomeData.owner = null
            val customHomeItem = CustomItemChildPartner(context, null)
            view = customHomeItem
            val partnerData = PartnerData(
                banner = shareData.background,
                name = shareData.title ?: "",
                image = shareData.userImage ?: ""
            )
            personalHomeData.attachmentData = AttachmentData(partner = partnerData)
            customHomeItem.setData(personalHomeData, null)
        } else if (shareData.type == ConstantsValue.ShareType.POST.value) {
            // Post shares are resolved by postType in refreshViewPost, which always returns a
            // view, so this branch never leaves the container empty.
            view = refreshViewPost(shareData, personalHomeData, containerFrgSharePreview)

        }
        if (view != null) {
            // Layout params are built against the container so the preview fills it.
            view.layoutParams = ViewExt.fullScreenConstraintParam(containerFrgSharePreview)

            containerFrgSharePreview?.addView(view)
        }
    }

    // Chooses an item view for a shared post from postType, attaches background in the shape that
    // item expects, and switches the item into its share display. Any unmatched postType falls
    // back to a plain text item. For example, Image or ShareImage becomes a CustomItemChildImage
    // holding one NewImageData whose path is background.
    private fun refreshViewPost(
        sharePostData: SharingConnectModel,
        personalHomeData: PersonalHomeData,
        container: ConstraintLayout
    ): View {
        // Declared without a value; because the when below has an else, Kotlin checks that every
        // branch assigns it exactly once.
        val view: View
        when (sharePostData.postType) {
            MyProPostType.Album.type, MyProPostType.ShareAlbum.type -> {
                val customImageItem = CustomItemChildImage(context, null)
                view = customImageItem
                // Album posts are previewed as a one-element album that holds only the background
                // image.
                val images: MutableList<NewImageData?> =
                    arrayListOf(NewImageData(path = sharePostData.background))
                personalHomeData.attachmentData = AttachmentData(album = images)
                customImageItem.setImageData(personalHomeData, null)
                customImageItem.showShare()
            }
            MyProPostType.Challenge.type -> {
                val customHomeItem = CustomItemChildChallenge(context, null)
                view = customHomeItem
                customHomeItem.getUserData(personalHomeData, null)
                customHomeItem.setPreviewImage(sharePostData.background ?: "")
                customHomeItem.showShare()
            }
            MyProPostType.Audio.type, MyProPostType.ShareAudio.type -> {
                val customItemChildAudio = CustomItemChildAudio(context, null)
                view = customItemChildAudio
                // Here background holds the audio source.
                val audioData =
                    AudioData(audio = sharePostData.background)
                personalHomeData.attachmentData = AttachmentData(
                    audio = audioData
                )
                // The audio item reads the source from attachmentData.audio, which was set just
                // above.
                customItemChildAudio.setAudioData(personalHomeData, null)
                customItemChildAudio.showShare()
            }
            MyProPostType.Deal.type -> {
                val customHomeItem = CustomItemChildPromo(context, null)
                view = customHomeItem
                customHomeItem.getUserData(personalHomeData, null)
                customHomeItem.setPreviewImage(sharePostData.background ?: "")
                customHomeItem.showShare()
            }
            MyProPostType.Image.type, MyProPostType.ShareImage.type -> {
                val customImageItem = CustomItemChildImage(context, null)
                view = customImageItem
                // Single-image posts use the image slot rather than the album list, unlike the
                // album branch above.
                personalHomeData.attachmentData = AttachmentData(
                    image = NewImageData(
                        path = sharePostData.background
                    )
                )
                customImageItem.setImageData(personalHomeData, null)
                customImageItem.showShare()
            }
            MyProPostType.Event.type -> {
                val customHomeItem = CustomItemChildEvent(context, null)
                view = customHomeItem
                customHomeItem.getUserData(personalHomeData, null)
                customHomeItem.setPreviewImage(sharePostData.background ?: "")
                customHomeItem.showShare()
            }
            MyProPostType.Link.type, MyProPostType.ShareLink.type -> {

                val customNewItemLink = CustomItemChildLink(context, null)
                view = customNewItemLink
                // For link posts, background is passed as the link URL.
                personalHomeData.attachmentData = AttachmentData(
                    link = LinkData(
                        url = sharePostData.background
                    )
                )
                customNewItemLink.setLinkData(personalHomeData, null)
                customNewItemLink.showShare()
            }
            MyProPostType.Partner.type -> {
                val customHomeItem = CustomItemChildPartner(context, null)
                view = customHomeItem
                // Here background fills both the banner and the image, and the title goes into
                // title rather than name, unlike the partner branches in refreshView.
                val partnerData = PartnerData(
                    banner = sharePostData.background,
                    title = sharePostData.title ?: "",
                    image = sharePostData.background ?: ""
                )
                personalHomeData.attachmentData = AttachmentData(partner = partnerData)
                customHomeItem.setData(personalHomeData, null)
                customHomeItem.showShare()
            }
            MyProPostType.Video.type, MyProPostType.ShareVideo.type -> {
                val customNewItemVideo = CustomItemChildVideo(context, null)
                view = customNewItemVideo
                // The video item gets only a thumbnail from background; the video data itself
                // comes from personalHomeData.
                customNewItemVideo.setThumb(sharePostData.background ?: "")
                customNewItemVideo.setVideoData(personalHomeData, null)
                customNewItemVideo.showShare()
            }
            else -> {
                // The text fallback does not call showShare, unlike the other post branches.
                val textView = CustomItemChildText(context, null)
                view = textView
                textView.setTextData(personalHomeData, null)
            }

        }
        view.layoutParams = ViewExt.fullScreenConstraintParam(container)
        return view
    }
}
