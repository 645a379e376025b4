/*
 * Renders the header of a post-detail item: a horizontal list holding one media entry picked from
 * the post's attachment, a header info view, and like, comment and share buttons with a reaction
 * bar. bindingView must run first. It turns the PersonalHomeData into a single ListChildMediaPost,
 * builds the adapter and installs click handlers. Those handlers do not act themselves; they
 * report each action back through the listener lambda as an ActionClick with a CallBackData. The
 * like handler changes myReact on the same data object it was bound with. Reaction paths come from
 * MainActivity.listReactFromServer. The pause methods reach into the recycler's view holders, so
 * they only matter after an adapter is attached.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.adapter.ChildMediaPostAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListChildMediaPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailAudioPostViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemDetailVideoPostViewHolder
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import kotlinx.android.synthetic.main.layout_child_media_header.view.*
import kotlin.random.Random

class CustomLayoutItemChildMediaHeader(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    /**
     * Rebuilt on every bindingView call and cleared by resetAdapterMedia; the pause methods work
     * on the recycler's holders rather than on this field.
     */
    private var adapterChildMedia: ChildMediaPostAdapter? = null

    init {
        // Inflates the layout into this view, which creates rvChildMedia, headerInfo, the like,
        // comment and share buttons and ctReactionBar used below.
        FrameLayout.inflate(context, R.layout.layout_child_media_header, this)
    }

    fun pauseAudioPlayer() {
        // The lambda is handed view holders from rvChildMedia; only audio holders are reset here,
        // and video holders are left alone.
        findViewHolderOnRecyclerView(rvChildMedia) {
            if (it is ItemDetailAudioPostViewHolder) {
                it.resetMediaPlayer()
            }
        }
    }

    fun pauseVideoItemPost() {
        // Mirror of pauseAudioPlayer for video holders; audio holders are untouched, so a caller
        // that wants silence calls both.
        findViewHolderOnRecyclerView(rvChildMedia) {
            if (it is ItemDetailVideoPostViewHolder) {
                it.pause()
            }
        }
    }

    fun playVideoItemPost() : Boolean {
        var isPlayingVideo = false
        findViewHolderOnRecyclerView(rvChildMedia) {
            if (it is ItemDetailVideoPostViewHolder) {
                isPlayingVideo = false
            }
        }

        return isPlayingVideo
    }

    fun resetAdapterMedia() {
        // Dropping both the field and the recycler's adapter lets the recycler release its
        // holders. The next bindingView call creates a fresh adapter.
        adapterChildMedia = null
        rvChildMedia?.apply {
            adapter = null
        }
    }

    fun bindingView(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: ((View, CallBackData?, ActionClick) -> Unit),
        isLoadingData: Boolean,
        pos: Int
    ) {
        Log.d("CustomLayoutItemChildMediaHeader", "bindingView childCount= $childCount")
        // The adapter always gets a one-element list; the list exists only because
        // ChildMediaPostAdapter takes a list.
        val list = ArrayList<ListChildMediaPost>()
        list.add(convertListPersonalHomeData(data))
        adapterChildMedia = ChildMediaPostAdapter(list, isExpand, listener)
        // While isLoadingData is true the new adapter is built but not attached, so the recycler
        // keeps showing whatever adapter it had from an earlier bind, or none.
        if (!isLoadingData) {
            Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "adapterChildMedia init")
            rvChildMedia?.apply {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.layoutManager = layoutManager
                adapter = adapterChildMedia
                // A null item animator stops change animations when notifyDataSetChanged below
                // redraws the single item.
                itemAnimator = null
                setRecycledViewPool(recycledViewPool)
            }
        }
        adapterChildMedia?.notifyDataSetChanged()
        headerInfo?.bindingView(
            data,
            listener,
            isExpand,
            isLoadingData
        )

        // No reaction of the user's own means the like button shows the default like drawable, and
        // any bitmap left over from a reused view is cleared first.
        if (data.myReact.isNullOrEmpty()) {
            imvLikePost2?.apply{
                setImageBitmap(null)
            }
            imvLikePost2?.apply{
                setBackgroundResource(R.drawable.ic_like_comment)
            }
        } else {
            // The user's reaction uuid is matched against the server reaction list to get its
            // image path; an unmatched uuid yields a null path.
            val path = MainActivity.listReactFromServer.find { it.uuid == data.myReact }?.path
            imvLikePost2?.apply {
                loadImage(path) {}
            }
        }

        // Collapsed items hide the whole action container. Expanded ones show it, and while data
        // is loading they dim it to half opacity and make the three buttons unclickable until the
        // next bind with isLoadingData false.
        if (isExpand) {
            slPostContainer?.apply {
                toVisible()
            }

            if (isLoadingData) {
                slPostContainer?.alpha = 0.5f
                imvLikePost2?.isClickable = false
                imvCommentActivePost?.isClickable = false
                imvSharePost?.isClickable = false
            } else {
                slPostContainer?.alpha = 1f
                imvLikePost2?.isClickable = true
                imvCommentActivePost?.isClickable = true
                imvSharePost?.isClickable = true
            }
        } else {
            slPostContainer?.apply {
                toGone()
            }
        }

        // Hides the bar on every bind so a bar opened on a recycled or earlier item does not stay
        // on screen.
        showReactionBar(false)
        // The reaction bar and the long-press handler are set up on every bind; with an empty
        // listReact the bar offers every reaction from the server list.
        ctReactionBar?.apply {
            // Any action chosen in the bar is forwarded with this header as the view, and the bar
            // is then hidden.
            bindingView(data, pos) { _, callBackData, action ->
                listener.invoke(this@CustomLayoutItemChildMediaHeader, callBackData, action)
                this@CustomLayoutItemChildMediaHeader.ctReactionBar?.apply {
                    toGone()
                }
            }
        }

        // A long press only reveals the reaction bar; returning true consumes the event so the
        // normal click handler below does not also fire.
        imvLikePost2?.setOnLongClickListener {
            ctReactionBar?.apply {
                toVisible()
            }
            true
        }

        // A tap uses the first valid reaction for this post; with no valid reactions nothing is
        // sent. For a logged-in user the tap toggles: with myReact null it becomes that uuid and
        // the count is 1; with myReact equal to it, it becomes null and the count is 0; with
        // another reaction it is replaced and the count is 1. Without a valid login the count is 0
        // and myReact is left unchanged.
        imvLikePost2?.setOnClickListener {
            data.getValidReactInPost(MainActivity.listReactFromServer).let {
                if (it.isNotEmpty()) {
                    Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "imvLikePost2 validReacts ${it.size}")
                    val uuidReact = it[0].uuid
                    val countReacts = if (MainActivity.isValidLoginUser()) {
                        if (data.myReact == null) {
                            data.myReact = uuidReact
                            1
                        } else {
                            if (data.myReact == uuidReact) {
                                data.myReact = null
                                0
                            } else {
                                data.myReact = uuidReact
                                1
                            }
                        }
                    } else {
                        0
                    }
                    // The listener receives the post uuid, the 0 or 1 count, the reaction uuid and
                    // the adapter position, which lets the caller send the request and update that
                    // row.
                    listener.invoke(
                        this@CustomLayoutItemChildMediaHeader,
                        CallBackData(
                            data.uuid,
                            countReacts,
                            value2 = uuidReact,
                            position = pos
                        ),
                        ActionClick.REQUEST_CHOICE_REACTION
                    )
                }
            }
        }

        imvCommentActivePost?.setOnClickListener {
            // Passes the whole PersonalHomeData so the comment screen can open for this post
            // without another lookup.
            listener.invoke(this@CustomLayoutItemChildMediaHeader, CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_COMMENT_POST)
            showReactionBar(false)
        }

        imvSharePost?.setOnClickListener {
            // The share model's title, background and content depend on the attachment kind,
            // checked in the order audio, event, promotion, challenge, partner, then shared post.
            // Video, album, image and link attachments fall straight to the mediaPath branch. In
            // every branch the chat attachment points at this post's uuid, even when a nested post
            // supplies the texts.
            val sharingModel = SharingConnectModel()
            sharingModel.userId = data.owner?.uuid
            // With no attachment, mediaPath is read through a null attachmentData, so the
            // background is null and only the owner name and content are filled.
            if (data.attachmentData == null) {
                sharingModel.userImage = data.getRawStringImage(data.owner?.avatar ?: "")
                sharingModel.userName = data.owner?.name
                sharingModel.postType = MyProPostType.getPostType(data.attachmentData)
                setParamsSharingConnect(
                    sharingModel,
                    data.owner?.name,
                    data.attachmentData?.mediaPath,
                    data.content,
                    STR_SEND_ATTACHMENT_POST
                )

                sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
            } else {
                data.attachmentData?.let { attachment ->
                    sharingModel.userImage = data.getRawStringImage(data.owner?.avatar ?: "")
                    sharingModel.userName = data.owner?.name
                    sharingModel.postType = MyProPostType.getPostType(attachment)
                    // Only attachments with none of the four media fields reach the type-specific
                    // chain; any media field sends the share to the final else, which uses
                    // mediaPath as the background.
                    if (attachment.video == null && attachment.album == null && attachment.image == null && attachment.link == null) {
                        if (attachment.audio != null) {
                            // For audio the background slot carries the duration as text, not an
                            // image path.
                            setParamsSharingConnect(
                                sharingModel,
                                data.owner?.name,
                                attachment.audio?.duration?.toString(),
                                data.content,
                                STR_SEND_ATTACHMENT_POST
                            )

                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                        } else if (attachment.event != null) {
                            setParamsSharingConnect(
                                sharingModel,
                                attachment.event?.title,
                                attachment.getRawStringImage(attachment.event?.image ?: ""),
                                attachment.event?.contentPost,
                                STR_SEND_ATTACHMENT_POST
                            )

                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                        } else if (attachment.promotion != null) {
                            setParamsSharingConnect(
                                sharingModel,
                                attachment.promotion?.name,
                                attachment.promotion?.image,
                                attachment.promotion?.description,
                                STR_SEND_ATTACHMENT_POST
                            )

                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                        } else if (attachment.challenge != null) {
                            setParamsSharingConnect(
                                sharingModel,
                                attachment.challenge?.name,
                                attachment.challenge?.image,
                                attachment.challenge?.desc,
                                STR_SEND_ATTACHMENT_POST
                            )

                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                        } else if (attachment.partner != null) {
                            setParamsSharingConnect(
                                sharingModel,
                                attachment.partner?.title,
                                attachment.partner?.image,
                                attachment.partner?.description,
                                STR_SEND_ATTACHMENT_POST
                            )

                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                        }
                        else if (attachment.post != null) {
                            // A shared post owned by the current user is not re-shared. A toast is
                            // shown and the handler returns before the listener is invoked, so no
                            // share action is sent. A blank current uuid skips this check.
                            if (AppConstants.currentUserUUID.isNotBlank() && attachment.post?.owner?.uuid == AppConstants.currentUserUUID) {
                                Toast.makeText(context, resources.getString(R.string.lb_share_your_post_err), Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }

                            // A nested post with no attachment of its own is shared as plain
                            // content. The avatar, name and post type come from the nested post's
                            // owner, and the background is an empty string.
                            if (attachment.post?.attachment == null) {
                                sharingModel.userImage = attachment.post?.getRawStringImage(attachment.post?.owner?.avatar ?: "")
                                sharingModel.userName = attachment.post?.owner?.name
                                sharingModel.postType = MyProPostType.Content.type
                                setParamsSharingConnect(
                                    sharingModel,
                                    attachment.post?.owner?.name,
                                    "",
                                    attachment.post?.content,
                                    STR_SEND_ATTACHMENT_POST
                                )

                                sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                            } else {
                                // A nested attachment goes through the same chain as the outer
                                // one. The user image, name and post type come from the nested
                                // post, while the audio and media branches still use the outer
                                // post's content.
                                attachment.post?.attachment?.let { attachmentData ->
                                    sharingModel.userImage = attachment.post?.getRawStringImage(attachment.post?.owner?.avatar ?: "")
                                    sharingModel.userName = attachment.post?.owner?.name
                                    sharingModel.postType = MyProPostType.getPostType(attachmentData)
                                    if (attachmentData.video == null && attachmentData.album == null && attachmentData.image == null && attachmentData.link == null) {
                                        if (attachmentData.audio != null) {
                                            setParamsSharingConnect(
                                                sharingModel,
                                                data.owner?.name,
                                                attachmentData.audio?.duration?.toString(),
                                                data.content,
                                                STR_SEND_ATTACHMENT_POST
                                            )

                                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                                        } else if (attachmentData.event != null) {
                                            setParamsSharingConnect(
                                                sharingModel,
                                                attachmentData.event?.title,
                                                attachmentData.event?.currentMediaPath,
                                                attachmentData.event?.contentPost,
                                                STR_SEND_ATTACHMENT_POST
                                            )

                                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                                        } else if (attachmentData.promotion != null) {
                                            setParamsSharingConnect(
                                                sharingModel,
                                                attachmentData.promotion?.name,
                                                attachmentData.promotion?.image,
                                                attachmentData.promotion?.description,
                                                STR_SEND_ATTACHMENT_POST
                                            )

                                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                                        } else if (attachmentData.challenge != null) {
                                            setParamsSharingConnect(
                                                sharingModel,
                                                attachmentData.challenge?.name,
                                                attachmentData.challenge?.image,
                                                attachmentData.challenge?.desc,
                                                STR_SEND_ATTACHMENT_POST
                                            )

                                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                                        } else if (attachmentData.partner != null) {
                                            setParamsSharingConnect(
                                                sharingModel,
                                                attachmentData.partner?.title,
                                                attachmentData.partner?.image,
                                                attachmentData.partner?.description,
                                                STR_SEND_ATTACHMENT_POST
                                            )

                                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                                        }
                                    } else {
                                        setParamsSharingConnect(
                                            sharingModel,
                                            attachment.post?.owner?.name,
                                            attachmentData.mediaPath,
                                            data.content,
                                            STR_SEND_ATTACHMENT_POST
                                        )

                                        sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                                    }
                                }
                            }
                        }
                        else {
                            // Reached when the outer attachment has none of the listed kinds; it
                            // falls back to the outer owner name and mediaPath.
                            setParamsSharingConnect(
                                sharingModel,
                                data.owner?.name,
                                attachment.mediaPath,
                                data.content,
                                STR_SEND_ATTACHMENT_POST
                            )

                            sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                        }
                    } else {
                        setParamsSharingConnect(
                            sharingModel,
                            data.owner?.name,
                            attachment.mediaPath,
                            data.content,
                            STR_SEND_ATTACHMENT_POST
                        )

                        sharingModel.attachment = ChatRequest.AttachmentParam(post = data.uuid)
                    }
                }
            }

            // The Gson round trip serializes the PersonalHomeData and reads it back as a
            // PostDetail, so fields carry over only where their JSON names match.
            sharingModel.chatData = ChatData(
                content_type = STR_SEND_ATTACHMENT_POST.type,
                attachment = ChatAttachmentData(
                    post = Gson().fromJson(Gson().toJson(data), PostDetail::class.java)
                )
            )

            // condition is true only when myPost is exactly 1, which lets the receiver tell the
            // user's own posts apart from others.
            listener.invoke(this@CustomLayoutItemChildMediaHeader,
                CallBackData(
                    condition = data.myPost == 1,
                    data = sharingModel
                ),
                ActionClick.REQUEST_SHARE_POST_DETAIL
            )

            // Closing the bar keeps it from staying open behind the share flow.
            showReactionBar(false)
        }
    }

    /**
     * Copies the texts into the model and stores the definition's type value rather than the
     * definition itself; passing a null title, background or content overwrites the field with
     * null.
     */
    private fun setParamsSharingConnect(
        model: SharingConnectModel,
        title: String?,
        background: String?,
        content: String?,
        definition: TypeChatRequestMessageDefinition
    ) {
        model.title = title
        model.background = background
        model.content = content
        model.type = definition.type
    }

    private fun convertListPersonalHomeData(it: PersonalHomeData): ListChildMediaPost {
        // Random.nextInt(0, 5) excludes the upper bound, so randomColor gets a new value from 0 to
        // 4 on every bind.
        it.randomColor = Random.nextInt(0, 5)
        if (it.attachmentData != null) {
            it.attachmentData?.let { attachmentData ->
                when (attachmentData.post?.view_status) {
                    0 -> {
                        return ListChildMediaPost.ItemChildNoContentPost(it)
                    }
                    1 -> {
                        return ListChildMediaPost.ItemChildNoPermissionPost(it)
                    }
                }

                // The first matching field wins, so the order matters. An attachment with both
                // link and video becomes an image item, and one with album and audio also becomes
                // an image item. Only an attachment with none of the listed fields becomes a text
                // item.
                return when {
                    attachmentData.link != null -> { // is Child link in core, process as image
                        ListChildMediaPost.ItemDetailImagePost(it)
                    }
                    attachmentData.album != null -> {
                        return ListChildMediaPost.ItemDetailImagePost(it)
                    }
                    attachmentData.video != null -> {
                        return ListChildMediaPost.ItemDetailVideoPost(it)
                    }
                    attachmentData.image != null -> {
                        return ListChildMediaPost.ItemDetailImagePost(it)
                    }
                    attachmentData.audio != null -> {
                        return ListChildMediaPost.ItemDetailAudioPost(it)
                    }
                    attachmentData.partner != null -> {
                        return ListChildMediaPost.ItemChildPartnerPost(it)
                    }
                    attachmentData.challenge != null -> {
                        return ListChildMediaPost.ItemChildChallengerPost(it)
                    }
                    attachmentData.promotion != null -> {
                        return ListChildMediaPost.ItemChildPromotionPost(it)
                    }
                    attachmentData.event != null -> {
                        return ListChildMediaPost.ItemChildEventPost(it)
                    }
                    attachmentData.post != null -> {
                        return ListChildMediaPost.ItemChildMediaPost(it)
                    }
                    else -> {
                        ListChildMediaPost.ItemDetailTextPost(it)
                    }
                }
            } ?: return ListChildMediaPost.ItemDetailEmptyPost()
        }
        // A post without any attachment is shown as a text item.
        return ListChildMediaPost.ItemDetailTextPost(it)
    }

    override fun hideAllViews() {
    }

    /**
     * Reachable within the module, so the same toggle can be driven from outside this class as
     * well as by the handlers above.
     */
    internal fun showReactionBar(isShow: Boolean) {
        if (isShow) {
            ctReactionBar?.apply {
                toVisible()
            }
        } else {
            ctReactionBar?.apply {
                toGone()
            }
        }
    }
}
