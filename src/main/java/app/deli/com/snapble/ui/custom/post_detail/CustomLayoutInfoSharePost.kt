/*
 * Renders a shared post's body by picking one child view of the inflated layout, based on which
 * attachment field is set, and filling it with that post's data. bindingView checks the attachment
 * fields in a fixed priority order, so a post with both a video and an image shows only the video.
 * Only the video and image branches pass clicks to the caller's listener, tagged with the post
 * uuid and ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL. A nested shared post is drawn by calling
 * bindingView again on it, so this view then shows the inner post's content.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.post_share.ViewCreatePostUrlReview
import app.deli.com.snapble.ui.custom.post_share.ViewCustomChildMediaPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class CustomLayoutInfoSharePost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        // Inflates layout_info_share_post with this view as parent, so every child that
        // bindingView finds by id lives inside this view.
        View.inflate(context, R.layout.layout_info_share_post, this)
    }

    /**
     * data may be null; the listener receives the clicked media view, a CallBackData holding the
     * post uuid, and the action.
     */
    fun bindingView(data: PostDetail?, listener: (View,CallBackData,ActionClick) -> Unit) {
        // A null data also lands here, because data?.attachment is then null; in that case the
        // text child gets a null uuid, null content and randomColor 0.
        if(data?.attachment == null){

            findViewById<CustomChildTextPost>(R.id.layoutChildText)?.toVisible()
            findViewById<CustomChildTextPost>(R.id.layoutChildText)?.setTextPost(PersonalHomeData(uuid = data?.uuid, content = data?.content,
                randomColor = data?.randomColor ?: 0), isExpand = true, listener = null)
        }else{



            // The first non-null field wins and every later field is ignored; for example, an
            // attachment with both audio and link set shows only the audio child.
            data.attachment?.let { attachment ->
                when {
                    attachment.video != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView video")
                        val layout =(findViewById<ViewCustomChildMediaPost>(R.id.layoutChildMedia))
                        layout?.let {
                            it.toVisible()
                            it.setVideoThumb(attachment.video?.videoThumbnail,attachment.video?.video)
                            it.setOnClickListener {
                                // Inside this listener, it is the clicked view, and findViewById
                                // on a view returns that view itself when its id matches, so the
                                // media layout itself is passed to the listener.
                                listener.invoke(
                                    it.findViewById<ViewCustomChildMediaPost>(R.id.layoutChildMedia), CallBackData(data.uuid),
                                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                            }


                        }

                    }
                    attachment.audio != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView audio")

                        (findViewById<CustomChildAudioPost>(R.id.layoutChildAudio))?.toVisible()
                        // The audio child receives the whole PostDetail, not just the attachment.
                        findViewById<CustomChildAudioPost>(R.id.layoutChildAudio)?.setAudioPost(data)
                    }
                    attachment.image != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView image")

                        val layout =(findViewById<ViewCustomChildMediaPost>(R.id.layoutChildMedia))
                        layout?.let {
                            it.toVisible()
                            // A null image becomes an empty string before it goes through
                            // getRawStringImage.
                            it.setImageData(
                                attachment.getRawStringImage(attachment.image
                                    ?: ""))
                            it.setOnClickListener {
                                listener.invoke(
                                    it.findViewById<ViewCustomChildMediaPost>(R.id.layoutChildMedia), CallBackData(data.uuid),
                                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                            }

                        }
                    }
                    attachment.challenge != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView challenge")
                        findViewById<CustomChildChallengerPost>(R.id.layoutChildChallenger)?.toVisible()
                        findViewById<CustomChildChallengerPost>(R.id.layoutChildChallenger)?.bindingView(attachment.challenge,false)
                    }
                    attachment.promotion != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView promotion")
                        findViewById<CustomChildPromotionPost>(R.id.layoutChildPromotion)?.toVisible()
                        findViewById<CustomChildPromotionPost>(R.id.layoutChildPromotion)?.bindingView(attachment.promotion,false)
                    }
                    attachment.event != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView event")
                        findViewById<CustomChildEventPost>(R.id.layoutChildEvent)?.toVisible()
                        findViewById<CustomChildEventPost>(R.id.layoutChildEvent)?.bindingView(attachment.event,false)
                    }
                    attachment.partner != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView partner")
                        findViewById<CustomChildMerchantPost>(R.id.layoutChildMerchant)?.toVisible()
                        findViewById<CustomChildMerchantPost>(R.id.layoutChildMerchant)?.bindingView(attachment.partner,null)
                    }
                    attachment.link != null -> {
                        Log.d("CustomLayoutInfoSharePost","bindingView Link")
                        findViewById<ViewCreatePostUrlReview>(R.id.layoutChildLink)?.toVisible()
                        attachment.link?.let {
                            // Link fields are copied into MetaDataLink in the order title, url,
                            // description, image to feed the preview view.
                            val meta = MetaDataLink(it.title,it.url,it.description,it.image)
                            findViewById<ViewCreatePostUrlReview>(R.id.layoutChildLink)?.bindData(meta)
                        }

                    }
                    // Only the first album entry is rendered, and an empty album falls back to an
                    // empty string.
                    attachment.album != null -> {
                        findViewById<ViewCustomChildMediaPost>(R.id.layoutChildMedia)
                            ?.let {
                                it.toVisible()
                                it.setAlbumData(attachment.getRawStringImage(attachment.album?.firstOrNull() ?: ""))
                            }
                    }
                    attachment.post != null -> {
                        // The nested post is bound by this same method with the same listener, so
                        // its own attachment selects the child and click callbacks carry the
                        // nested post's uuid; each level of nesting adds one more recursive call.
                        bindingView(attachment.post,listener)
                    }
                    else -> {
                        // Reached when an attachment exists but every field checked above is null;
                        // the outer post's text is bound the same way as in the no-attachment
                        // case.
                        Log.d("CustomLayoutInfoSharePost","bindingView text")

                        (findViewById<CustomChildTextPost>(R.id.layoutChildText))?.toVisible()
                        findViewById<CustomChildTextPost>(R.id.layoutChildText)?.setTextPost(PersonalHomeData(uuid = data.uuid, content = data.content,
                            randomColor = data.randomColor ?: 0), isExpand = true, listener = null)
                    }
                }


            }
        }
    }


    /**
     * Nothing here resets the children that bindingView made visible.
     */
    override fun hideAllViews() {

    }

}
