/*
 * Runs a post detail screen: a vertical list of related posts with a slide-up panel whose tabs
 * show a post's comments, reactions or shares. Nearly all list data lives in LocalConstant under
 * string keys, and the per-post keys take the post id from latestModifiedPostId. Most updates read
 * a stored list, change it, write it back and then resubmit or notify the matching adapter. User
 * actions are not handled here; they are sent to the listener callback as an ActionClick code with
 * CallBackData. The host calls initAdapterDetailPost before anything that uses the listener, then
 * updateFakeDetailPost for each post, and later passes server results in through the refresh and
 * action methods.
 */
package app.deli.com.snapble.ui.main.personal_home.custom

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.VotingChild
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.data.network.response.comment.ModifiedReply
import app.deli.com.snapble.data.network.response.comment.ReactionBarData
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.data.network.response.detail.DetailPostDataSharing
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomReactionComment
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.comment.adapter.ListCommentAdapter
import app.deli.com.snapble.ui.main.comment.adapter.ListReactionBarAdapter
import app.deli.com.snapble.ui.main.comment.data.ItemListCommentData
import app.deli.com.snapble.ui.main.comment.data.ItemListCommentData.ItemEmpty
import app.deli.com.snapble.ui.main.comment.data.ItemListCommentData.ItemListComment
import app.deli.com.snapble.ui.main.comment.data.ItemListReactionBarData
import app.deli.com.snapble.ui.main.comment.data.ItemListReactionBarData.ItemAllReaction
import app.deli.com.snapble.ui.main.comment.data.ItemListReactionBarData.ItemTypeReaction
import app.deli.com.snapble.ui.main.comment.data.ItemListReplyData.ItemListReply
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.adapter.PostDetailPersonalAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.adapter.SharePostAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.InfoReaction
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListGeneralViewDetail
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListGeneralViewDetail.ItemViewPostDetailPersonal
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListPostShareDetail
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemViewPersonalPostViewHolder
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.hideKeyboard
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import com.github.dhl.linkablelog.Log
import com.github.satoshun.coroutine.autodispose.view.autoDisposeScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Random

/**
 * Only the (Context, AttributeSet) constructor exists, the one Android uses when inflating a view
 * from layout XML, so this view is meant to be declared in a layout rather than built in code.
 */
class CustomDetailPostView constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(
    context,
    attrs
) {
    /**
     * Debounces autoplay after scrolling. Each idle scroll state clears any pending runnable and
     * posts a new one, so only the last idle within 500 ms picks a row to play. The no-argument
     * Handler binds to the looper of the thread that builds the view.
     */
    private val delayPlayVideo: Handler = Handler()

    /**
     * Debounces the load-more request. Reaching the bottom several times within 500 ms sends
     * REQUEST_LOADMORE_RELATED_POSTS only once, 500 ms after the last idle at the bottom.
     */
    private val delayFetchingLoadmore: Handler = Handler()
    /**
     * Items of the reaction filter bar. initReactionBarAdapter clears and refills this same
     * instance and hands it to ListReactionBarAdapter. The refreshClicked methods flip isActive on
     * these objects and then call notifyDataSetChanged so the adapter shows the new selection.
     */
    private val listReactionBar: ArrayList<ItemListReactionBarData> = ArrayList()
    /**
     * Reaction types shown in the bar, taken from MainActivity.listReactFromServer.
     * initReactionBarAdapter fills it only while it is empty, and no method in this class clears
     * it.
     */
    private val reactList: ArrayList<ChildReactionData> = ArrayList()
    /**
     * Debounces the send button. Taps within 500 ms of each other collapse into one send that uses
     * the text in the field when the delay ends.
     */
    private val handlerSendMessage: Handler = Handler()
    /**
     * When non-null, the input is in edit-comment mode. refreshEditComment sets it, the send
     * button then sends ACTION_EDIT_COMMENT, and actionEditedCommentSuccess clears it. Send checks
     * it only while modifiedReply is null, so reply mode takes precedence.
     */
    private var modifiedComment: CommentData? = null
    /**
     * When non-null, the input is in reply mode for commentId. A null replyData means a new reply
     * and a non-null one means editing that reply. The cancel button, actionCreatedReplySuccess
     * and actionEditedReplySuccess all clear it.
     */
    private var modifiedReply: ModifiedReply? = null
    /**
     * The three panel adapters below are created in updateFakeDetailPost for one post id and
     * swapped in and out of the single rvComment by the display methods. clearAdapter drops all of
     * them.
     */
    private var adapterComment: ListCommentAdapter? = null
    private var adapterReactPost: ListCommentAdapter? = null
    private var adapterPostShare: SharePostAdapter? = null
    /**
     * lateinit, so reading it before initAdapterDetailPost assigns it throws
     * UninitializedPropertyAccessException. That covers the fetch requests in the requestOpen
     * methods and the adapters built in updateFakeDetailPost.
     */
    lateinit var listener: ((View, CallBackData, ActionClick) -> Unit)
    /**
     * Adapter for rvDetailPost. It is null until updateFakeDetailPost creates it and attaches it
     * to the list, so the assignment in initAdapterDetailPost attaches whatever value it holds at
     * that moment.
     */
    private var adapterGeneral: PostDetailPersonalAdapter? = null
    /**
     * Flipped by the lock button. true sets modeComment to MODE_PRIVATE and false sets MODE_OPEN.
     */
    private var isLocked: Boolean = false
    val currentModeComment: ModeComment get() = modeComment
    /**
     * Sent as the type of a new comment and used to pick which reply and cancel UI the input view
     * shows. It starts as MODE_OPEN.
     */
    private var modeComment: ModeComment = ModeComment.MODE_OPEN
    private var adapterReactionBar: ListReactionBarAdapter? = null
    /**
     * The post whose panel is open. The requestOpen methods set it, and updateDetailPostViaPostId
     * sets it only for the same uuid. It supplies the counters, comment settings and reaction data
     * the panel shows.
     */
    private var postDetailData: PersonalHomeData? = null

    init {
        // Inflates with this view as the parent, so the layout's children become children of this
        // view and every findViewById below searches them.
        inflate(context, R.layout.layout_detail_post_info, this)
    }

    /**
     * Debounces the top menu animation by 200 ms, so during a scroll only the last direction
     * requested runs.
     */
    private val handlerSlideMenu: Handler = Handler()
    /**
     * Last state applied to the top menu: true means shown. Starting at true means the first
     * upward scroll does not replay the show animation.
     */
    private var latestState: Boolean = true
    /**
     * Working comment list used for paging in refreshListComments. The adapter receives this
     * instance directly, while the stored copy is a separate ArrayList built from it.
     */
    private var listComment: ArrayList<ItemListCommentData> = ArrayList()

    /**
     * Reads the input field live on each access, so it holds whatever text the user has typed,
     * including text not yet sent.
     */
    val currentContentComment: String
        get() {
            val edtSendComment = findViewById<EditText>(R.id.edtSendComment)
            return edtSendComment?.text.toString()
        }

    /**
     * The post the panel and all per-post storage keys refer to. It falls back to an empty id when
     * nothing is stored or the stored value is not a String. Changing it switches which stored
     * comment, reaction and share lists every getter returns.
     */
    val latestModifiedPostId: String get() = LocalConstant.getCurrentLocalData(KEY_LASTEST_MODIFIED_POST) as? String ?: ""

    fun updateLatestModifiedPostId(postId: String) {
        LocalConstant.updateCurrentData(KEY_LASTEST_MODIFIED_POST, postId)
    }

    /**
     * Set together with latestModifiedPostId only in updateFakeDetailPost, so it keeps the post
     * the screen opened on while the panel id follows requestOpen calls.
     */
    val watchingPostId: String get() = LocalConstant.getCurrentLocalData(KEY_WATCHING_POST_ID) as? String ?: ""

    fun updateWatchingPostId(postId: String) {
        LocalConstant.updateCurrentData(KEY_WATCHING_POST_ID, postId)
    }

    /**
     * Stored and read for other classes; nothing in this class reads it.
     */
    val latestModifiedFollowUser: String get() = LocalConstant.getCurrentLocalData(KEY_LASTEST_MODIFIED_USER) as? String ?: ""

    fun updateLatestModifiedFollowUser(userId: String) {
        LocalConstant.updateCurrentData(KEY_LASTEST_MODIFIED_USER, userId)
    }


    /**
     * Finds the related-post row whose postId equals latestModifiedPostId and returns its data, or
     * null when that post is not in the stored list.
     */
    val currentPersonalHomeData: PersonalHomeData?
        get() {
            val listRelated: List<ListGeneralViewDetail> = getListRelatedPost()
            val listPersonal = listRelated.filterIsInstance<ItemViewPostDetailPersonal>()
            return listPersonal.firstOrNull { it.postId == latestModifiedPostId }?.data
        }

    /**
     * Builds the storage key from prefix, post id and reaction id. For example, post p1 with
     * reaction r2 gives KEY_LIST_REACTION_OF_POST_p1_r2, so each reaction filter of each post has
     * its own list.
     */
    private fun keyListReactPost(postId: String, reactId: String): String {
        return "${KEY_LIST_REACTION_OF_POST}_${postId}_$reactId"
    }

    private fun updateListReactionPost(postId: String, reactId: String, list: List<ItemListCommentData>) {
        LocalConstant.updateCurrentLocal(keyListReactPost(postId = postId, reactId = reactId), list)
    }

    /**
     * Current reaction filter. Because getListReactionPost builds its key from this value,
     * changing the filter changes which stored list is read, without touching the others.
     */
    private var selectedReactionId: String = KEY_REACTION_TYPE_ALL

    /**
     * The element type T is chosen by the caller and is not checked here, so callers must ask for
     * the type that was stored under this key.
     */
    private fun <T : Any> getListReactionPost(): MutableList<T> {
        return LocalConstant.getCurrentLocalList(keyListReactPost(postId = latestModifiedPostId, reactId = selectedReactionId))
    }

    /**
     * Shared-post lists get one key per post, for example KEY_LIST_SHARED_OF_POST_p1 for post p1.
     */
    private fun keyListSharedPost(postId: String): String {
        return "${KEY_LIST_SHARED_OF_POST}_${postId}"
    }

    private fun updateListSharedPost(postId: String, list: List<ListPostShareDetail>) {
        LocalConstant.updateCurrentLocal(keyListSharedPost(postId = postId), list)
    }

    private fun <T : Any> getListSharedPost(): MutableList<T> {
        return LocalConstant.getCurrentLocalList(keyListSharedPost(postId = latestModifiedPostId))
    }

    /**
     * Comment lists get one key per post. Reads always use latestModifiedPostId, while writes take
     * the post id as an argument.
     */
    private fun keyListCommentPost(postId: String): String {
        return "${KEY_LIST_COMMENT_OF_POST}_${postId}"
    }

    private fun updateListCommentPost(postId: String, list: List<ItemListCommentData>) {
        LocalConstant.updateCurrentLocal(keyListCommentPost(postId = postId), list)
    }

    private fun <T : Any> getListCommentPost(): MutableList<T> {
        return LocalConstant.getCurrentLocalList(keyListCommentPost(postId = latestModifiedPostId))
    }


    /**
     * The related-post list uses one fixed key, not one per post, so updateFakeDetailPost clears
     * it before starting a new screen.
     */
    private fun <T : Any> getListRelatedPost(): MutableList<T> {
        return LocalConstant.getCurrentLocalList(KEY_LIST_RELATED_POSTS)
    }

    private fun updateListRelatedPost(list: List<ListGeneralViewDetail>) {
        LocalConstant.updateCurrentLocal(KEY_LIST_RELATED_POSTS, list)
    }

    /**
     * Only reads the report reasons from a fixed key that other code fills; the reasons feed
     * showReportPostDialog.
     */
    private fun <T : Any> getListReport(): MutableList<T> {
        return LocalConstant.getCurrentLocalList("ENDPOINT_SERVER_GET_REPORT_POST_DETAIL")
    }

    /**
     * Wires every click and scroll handler and stores callback as listener. maxHeightScreen fixes
     * the height of rvDetailPost. It must run before any method that calls listener, because the
     * field is lateinit.
     */
    fun initAdapterDetailPost(
        maxHeightScreen: Int,
        tag: String,
        callback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        listener = callback

        findViewById<RecyclerView>(R.id.rvDetailPost)?.apply {
            this.setRecycledViewPool(recycledViewPool)
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.adapter = adapterGeneral
            // With no item animator, notifyItemChanged rebinds rows in place without a change
            // animation, which this view triggers often while posts load and media restarts.
            this.itemAnimator = null
            this.layoutParams.height = maxHeightScreen

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Log.d("CustomDetailPostView", "addOnScrollListener dy= $dy recyclerView.scrollState= ${recyclerView.scrollState}")
                    // dy > 0 means the list moved toward later rows, which hides the top menu; dy
                    // < 0 shows it. A dy of 0 changes nothing.
                    if (dy > 0) {
                        delayAnimateSlideMenuTop { animateToggleMenuTop(false) }
                    } else if (dy < 0) {
                        delayAnimateSlideMenuTop { animateToggleMenuTop(true) }
                    }
                    // Every scroll step pauses video and audio in all attached rows, so nothing
                    // keeps playing while rows move. Any Throwable from the holders is swallowed
                    // so the scroll callback cannot crash the list.
                    try {
                        pauseVideoItemPost()
                        pauseAudioPlayer()
                    } catch (ignore: Throwable) {
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.v("CustomDetailPostView", "rvDetailPost newState= $newState vertical= ${this@apply.canScrollVertically(1)}")
                    // canScrollVertically(1) is false only at the bottom. An idle state there asks
                    // the host for more related posts after the 500 ms debounce and starts no
                    // autoplay.
                    if (!this@apply.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.v("CustomDetailPostView", "rvDetailPost SCROLL_STATE_IDLE REQUEST_LOADMORE_RELATED_POSTS")
                        delayFetchingLoadmore.removeCallbacksAndMessages(null)
                        delayFetchingLoadmore.postDelayed({
                            this@CustomDetailPostView.listener.invoke(
                                this@CustomDetailPostView,
                                CallBackData(),
                                ActionClick.REQUEST_LOADMORE_RELATED_POSTS
                            )
                        }, 500L)
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Any other idle state autoplays. The first and last visible positions are
                        // read now, with 0 when the manager is not a LinearLayoutManager. Example:
                        // idle with rows 3 to 5 visible means row 3 is tried 500 ms later, after
                        // all media is paused.
                        val firstVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                        val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                        Log.v("CustomDetailPostView", "rvDetailPost SCROLL_STATE_IDLE findFirstVisibleItemPosition= $firstVisible")
                        Log.v("CustomDetailPostView", "rvDetailPost SCROLL_STATE_IDLE findLastVisibleItemPosition= $lastVisible")
                        delayPlayVideo.removeCallbacksAndMessages(null)
                        delayPlayVideo.postDelayed({
                            pauseVideoItemPost()
                            pauseAudioPlayer()
                            val rs = playVideoItemAt(pos = firstVisible)
                            // A false result means no post holder was found at that position or
                            // its video did not start, so the row is rebound with
                            // notifyItemChanged instead.
                            if (!rs) {
                                Log.v("CustomDetailPostView", "rvDetailPost SCROLL_STATE_IDLE playVideoItemAt first false")
                                adapterGeneral?.notifyItemChanged(firstVisible)
                            }
                        }, 500L)
                    }
                }
            })
        }
        // Detaches the comment adapter before telling the host to go back, so rvComment keeps no
        // adapter after leaving.
        findViewById<CustomTouchableView>(R.id.ctvBackExplore)?.setOnClickListener {
            val rvComment = findViewById<RecyclerView>(R.id.rvComment)
            rvComment?.adapter = null

            callback(this@CustomDetailPostView, CallBackData(), ActionClick.ON_CLICK_BACK)
        }
        // Send runs one of four cases after the 500 ms debounce: edit reply (modifiedReply with
        // replyData), new reply (modifiedReply without replyData), edit comment (modifiedComment)
        // or new comment. Each case is sent to the listener only when its target comment is found
        // in the stored comment list.
        findViewById<CustomTouchableView>(R.id.imvSendComment)?.setOnClickListener {
            handlerSendMessage.removeCallbacksAndMessages(null)
            handlerSendMessage.postDelayed({
                // Edit reply: sends REQUEST_UPDATE_REPLY with the comment id and ReplyData
                // carrying the reply's uuid and the new text. This happens only when the parent
                // comment is stored and its replies list is non-null. The field is cleared whether
                // or not the request was sent.
                if (modifiedReply != null) {
                    if (modifiedReply?.replyData != null) {
                        val listComments = getListCommentPost<ItemListCommentData>()
                        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == modifiedReply?.commentId }
                        if (comment != null && comment.data?.replies != null) {
                            listener.invoke(
                                this@CustomDetailPostView,
                                CallBackData(value1 = modifiedReply?.commentId, sharingData = ReplyData(modifiedReply?.replyData?.uuid, null, findViewById<EditText>(R.id.edtSendComment).text.toString())),
                                ActionClick.REQUEST_UPDATE_REPLY
                            )
                        }
                        findViewById<EditText>(R.id.edtSendComment)?.setText("")
                    } else {
                        // New reply, only in MODE_PRIVATE or MODE_OPEN. Here ReplyData's first
                        // argument is the parent comment id, not a reply id. Afterwards the reply
                        // banner is reset for the current mode, while the field text and
                        // modifiedReply stay until actionCreatedReplySuccess.
                        when (modeComment) {
                            ModeComment.MODE_PRIVATE, ModeComment.MODE_OPEN -> {
                                val listComments = getListCommentPost<ItemListCommentData>()
                                val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == modifiedReply?.commentId }
                                if (comment != null && comment.data?.replies != null) {
                                    listener.invoke(
                                        this@CustomDetailPostView,
                                        CallBackData(value1 = modifiedReply?.commentId, sharingData = ReplyData(modifiedReply?.commentId, null, findViewById<EditText>(R.id.edtSendComment).text.toString())),
                                        ActionClick.REQUEST_ADD_REPLY
                                    )
                                }
                                findViewById<CustomItemComment>(R.id.customComment)?.setCancelReply(modeComment)
                            }

                            else -> {}
                        }
                    }
                } else {
                    // Edit comment: sends ACTION_EDIT_COMMENT with the comment uuid and the field
                    // text only when that comment is still in the stored list. The field is
                    // emptied later by actionEditedCommentSuccess.
                    if (modifiedComment != null) {
                        getListCommentPost<ItemListCommentData>().filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == modifiedComment?.uuid }?.run {
                            listener.invoke(
                                this@CustomDetailPostView,
                                CallBackData(value1 = modifiedComment?.uuid,
                                    value2 = findViewById<EditText>(R.id.edtSendComment)?.text.toString()),
                                ActionClick.ACTION_EDIT_COMMENT
                            )
                        }
                    } else if (findViewById<EditText>(R.id.edtSendComment).text.toString().trim().isNotEmpty()) {
                        listener.invoke(
                            this@CustomDetailPostView,
                            CallBackData(
                                value1 = latestModifiedPostId,
                                type = modeComment.mode,
                                value2 = (findViewById<EditText>(R.id.edtSendComment)?.text.toString())
                            ),
                            ActionClick.ACTION_NEW_COMMENT
                        )
                        findViewById<EditText>(R.id.edtSendComment)?.setText("")
                    }
                }
            }, 500L)
        }
        // Cancels the reply banner for the current mode and leaves reply mode. An edit-comment
        // state in modifiedComment is not touched.
        findViewById<AppCompatTextView>(R.id.tvCancelReply)?.setOnClickListener {
            when (modeComment) {
                ModeComment.MODE_OPEN -> {
                    findViewById<CustomItemComment>(R.id.customComment)?.setCancelReply(ModeComment.MODE_OPEN)
                }

                ModeComment.MODE_PRIVATE -> {
                    findViewById<CustomItemComment>(R.id.customComment)?.setCancelReply(ModeComment.MODE_PRIVATE)
                }

                else -> {}
            }
            modifiedReply = null
        }
        // Toggling the lock only changes local state and the input view's lock display. Nothing is
        // sent to the host until the next comment is sent with the new mode.
        findViewById<CustomTouchableView>(R.id.imvLock)?.setOnClickListener {
            isLocked = !isLocked
            if (isLocked) {
                modeComment = ModeComment.MODE_PRIVATE
                findViewById<CustomItemComment>(R.id.customComment)?.setActionLock(modeComment)
            } else {
                modeComment = ModeComment.MODE_OPEN
                findViewById<CustomItemComment>(R.id.customComment)?.setActionLock(modeComment)
            }
        }
        // The three tab buttons switch what rvComment shows; each display method reattaches its
        // own adapter.
        findViewById<CustomReactionComment>(R.id.csReactionComment)?.onReactClickListener {
            displayListReactView()
        }
        findViewById<CustomReactionComment>(R.id.csReactionComment)?.onCommentClickListener {
            displayListCommentView()
        }
        findViewById<CustomReactionComment>(R.id.csReactionComment)?.onShareClickListener {
            displayListPostView()
        }
        // Tapping the panel background slides it down, and hideAllViews runs only after the slide
        // transition ends.
        findViewById<View>(R.id.layoutComment)?.setOnClickListener {
            animateDisplayComment(show = false) { hideAllViews() }
        }
    }

    override fun hideAllViews() {
    }

    /**
     * Shows the stored report reasons. When the dialog reports a null view, this view is passed to
     * the listener in its place.
     */
    fun showReportPostDialog() {
        val listReports = getListReport<ReportReasonData>()
        CustomDialogChat.showReportDialog(
            context = context, reports = listReports, listener = { v, d, a -> listener(v ?: this, d, a) }
        )
    }

    fun updateReportData(data: ReportReasonData) {
        CustomDialogChat.updateReason(data)
    }

    /**
     * On confirm, the caller-supplied listener receives ON_CLICK_BACK with this view, rather than
     * the listener field.
     */
    fun showHidePostDialog(listener: (View, CallBackData, ActionClick) -> Unit) {
        CustomDialogChat.showCustomDialog(
            context = context, strTitle = resources.getString(R.string.lb_hide), strDesc = null
        ) {
            listener.invoke(
                this@CustomDetailPostView, CallBackData(), ActionClick.ON_CLICK_BACK
            )
        }
    }

    /**
     * On confirm, the caller-supplied listener receives ACTION_DELETE_POST; the post itself is
     * removed later through hideOrDeleteDetailPost.
     */
    fun showDeletePostDialog(listener: (View, CallBackData, ActionClick) -> Unit) {
        CustomDialogChat.showCustomDialog(
            context = context, strTitle = resources.getString(R.string.lb_text_delete_post), strDesc = null
        ) {
            listener.invoke(
                this@CustomDetailPostView, CallBackData(), ActionClick.ACTION_DELETE_POST
            )
        }
    }

    fun resetWarningValues() {

    }

    private fun resetData() {}

    /**
     * Order matters: refreshNumbTab first detaches rvComment's adapter, then the reaction adapter
     * is attached, the bar is rebuilt and the list is resubmitted in the background. The comment
     * input is hidden and the bar shown.
     */
    private fun displayListReactView() {
        resetFullScreen()
        refreshNumbTab()
        findViewById<RecyclerView>(R.id.rvComment)?.adapter = adapterReactPost
        initReactionBarAdapter()
        refreshAdapterListReactions()
        findViewById<CustomItemComment>(R.id.customComment)?.toGone()
        findViewById<RecyclerView>(R.id.rvReactionBar)?.toVisible()
    }

    /**
     * Besides swapping in the comment adapter, it passes the post's comment count, can_comment and
     * comment_mode to the input view. This is skipped when postDetailData is null.
     */
    private fun displayListCommentView() {
        resetFullScreen()
        refreshNumbTab()
        findViewById<RecyclerView>(R.id.rvComment)?.adapter = adapterComment
        findViewById<RecyclerView>(R.id.rvReactionBar)?.toGone()
        findViewById<CustomItemComment>(R.id.customComment)?.toVisible()
        postDetailData?.apply {
            findViewById<CustomItemComment>(R.id.customComment)?.setCommentModeOfPost(
                this.num_comment, this.can_comment, this.comment_mode
            )
        }
        refreshAdapterListComment()
    }


    /**
     * Share tab: both the reaction bar and the comment input are hidden, and the stored shares for
     * the current post are resubmitted in the background.
     */
    private fun displayListPostView() {
        resetFullScreen()
        refreshNumbTab()
        findViewById<RecyclerView>(R.id.rvComment)?.adapter = adapterPostShare
        findViewById<RecyclerView>(R.id.rvReactionBar)?.toGone()
        findViewById<CustomItemComment>(R.id.customComment)?.toGone()
        refreshAdapterListSharedPost()
    }

    /**
     * Rebinds one row of rvDetailPost, for example after a holder's state changed outside this
     * view.
     */
    fun refreshListPost(pos: Int) {
        adapterGeneral?.notifyItemChanged(pos)
    }

    /**
     * Picks a post row uniformly at random and returns null when there are none. For example, 4
     * post rows give an index from 0 to 3.
     */
    fun getRandomRelatedPost(): PersonalHomeData? {
        val listRelated: List<ListGeneralViewDetail> = getListRelatedPost()
        val listPersonal = listRelated.filterIsInstance<ItemViewPostDetailPersonal>()
        return if (listPersonal.isNotEmpty()) {
            val index = Random().nextInt(listPersonal.size)
            listPersonal[index].data
        } else null
    }

    /**
     * Removes every row of the current post. If no rows remain, the comment adapter is detached
     * and the host gets ON_CLICK_BACK; otherwise the shorter list is stored and resubmitted.
     * Example: 3 rows, one removed, leaves 2 rows and the screen open.
     */
    fun hideOrDeleteDetailPost() {
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        listRelated.removeIf {
            (it is ItemViewPostDetailPersonal) && it.postId == latestModifiedPostId
        }
        if (listRelated.size <= 0) {
            findViewById<RecyclerView>(R.id.rvComment)?.adapter = null
            listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.ON_CLICK_BACK)
        } else {
            // The rows left are rebound while loading, which keeps a row's media list: drop the deleted post's.
            resetAdapterMedia()
            updateListRelatedPost(list = listRelated)
            adapterGeneral?.submitList(listRelated)
            adapterGeneral?.notifyDataSetChanged()
        }
    }

    /**
     * Starts a screen for data: one loading row, fresh adapters and data.uuid as both the current
     * and the watching post id. Panel and menu state are reset through stage 3 and the top menu is
     * shown.
     */
    fun updateFakeDetailPost(data: PersonalHomeData) {
        findViewById<CustomReactionComment>(R.id.csReactionComment).updateStageMenuReaction(3)
        findViewById<View>(R.id.loadingStateDetailPost)?.toVisible()
        animateToggleMenuTop(true)
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView updateFakeDetailPost")
        resetData()
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        // The related list uses a fixed key, so clearing it drops the rows of any earlier screen
        // before the placeholder row is added.
        listRelated.clear()
        listRelated.add(ItemViewPostDetailPersonal(data = data, isLoading = true, postId = data.uuid, isInitHeader = true))
        updateListRelatedPost(list = listRelated)

        // A new adapter replaces any earlier one on rvDetailPost, so rows from a previous screen
        // are not reused.
        adapterGeneral = PostDetailPersonalAdapter(listener)
        findViewById<RecyclerView>(R.id.rvDetailPost)?.adapter = adapterGeneral

        adapterGeneral?.submitList(listRelated, false)

        // The comment, reaction and share adapters are built only when data.uuid is non-null. Each
        // is seeded with whatever is already stored for that post, and the reactions come from the
        // list of the current selectedReactionId.
        data.uuid?.apply {
            updateLatestModifiedPostId(postId = this)
            updateWatchingPostId(postId = this)
            adapterComment = ListCommentAdapter(this, listener)
            val listComments = getListCommentPost<ItemListCommentData>()
            adapterComment?.submitList(listComments)

            adapterReactPost = ListCommentAdapter(this, listener)
            val listReactions = getListReactionPost<ItemListCommentData>()
            adapterReactPost?.submitList(listReactions)

            adapterPostShare = SharePostAdapter(listener)
            val listSharedPost = getListSharedPost<ListPostShareDetail>()
            adapterPostShare?.submitList(listSharedPost)

            findViewById<RecyclerView>(R.id.rvComment)?.apply {
                this.setRecycledViewPool(recycledViewPool)
                this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
                this.adapter = adapterComment
                // Scrolls to the last comment. Stored comments are kept in reversed server order,
                // so the end of the list is where the rows from the start of the server's order
                // sit.
                this.scrollToPosition(listComments.size - 1)
            }
        }
    }

    /**
     * Appends each post as a loading row after the existing ones, then rebinds every row except
     * row 0. Example: 1 row plus 3 new posts gives size 4 and notifications for rows 1, 2 and 3.
     */
    fun addRelatedPost(list: List<PersonalHomeData>) {
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView addRelatedPost")
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        list.forEach {
            listRelated.add(ItemViewPostDetailPersonal(data = it, isLoading = true, postId = it.uuid, isInitHeader = false))
        }
        adapterGeneral?.submitList(listRelated)
        if (listRelated.size > 1) {
            val size = listRelated.size
            for(i in 0 until size) {
                if(i != 0) adapterGeneral?.notifyItemChanged(i)
            }
        }
        updateListRelatedPost(list = listRelated)
        findViewById<View>(R.id.loadingStateDetailPost)?.toGone()
    }

    /**
     * Clears is_warning on the row whose postId equals uuid, then stores and rebinds the list.
     * When no row matches, updatedIndex stays 0 and row 0 is rebound.
     */
    fun updateWarningPost(uuid: String?) {
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        val detailPost = listRelated.firstOrNull { it is ItemViewPostDetailPersonal && it.postId == uuid } as? ItemViewPostDetailPersonal
        var updatedIndex = 0
        detailPost?.apply {
            detailPost.data?.is_warning = 0
            updatedIndex = listRelated.indexOf(detailPost)
        }
        adapterGeneral?.submitList(listRelated)
        adapterGeneral?.notifyItemChanged(updatedIndex)
        updateListRelatedPost(list = listRelated)
    }

    /**
     * postDetailData is replaced only when it is empty or belongs to the same post, so details
     * that arrive for another related post do not overwrite the open panel's counters. The
     * matching row takes the new data and leaves its loading state. Its index counts only
     * ItemViewPostDetailPersonal rows.
     */
    fun updateDetailPostViaPostId(newData: PersonalHomeData) {
        Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView updateDetailPostViaPostId")
        if (postDetailData == null || postDetailData?.uuid == newData.uuid) postDetailData = newData
        findViewById<AppCompatTextView>(R.id.tvReactCount)
            ?.setText(postDetailData?.let { CustomNumberFormat.formatLongNumber(it.num_react.toLong()) })
        findViewById<AppCompatTextView>(R.id.tvShareCount)
            ?.setText(postDetailData?.let { CustomNumberFormat.formatLongNumber(it.num_share.toLong()) })
        findViewById<AppCompatTextView>(R.id.tvCommentCount)
            ?.setText(postDetailData?.let { CustomNumberFormat.formatLongNumber(it.num_comment.toLong()) })

        val listRelated: MutableList<ListGeneralViewDetail> =
            getListRelatedPost<ListGeneralViewDetail>()
        val detailPost = listRelated.filterIsInstance<ItemViewPostDetailPersonal>().withIndex()
            .firstOrNull { it.value.postId == newData.uuid }
        var updatedIndex = 0
        detailPost?.apply {
            detailPost.value.data = newData
            detailPost.value.setLoadingData(false)
            updatedIndex = this.index
        }
        adapterGeneral?.submitList(listRelated)
        adapterGeneral?.notifyItemChanged(updatedIndex)
        updateListRelatedPost(list = listRelated)
        findViewById<View>(R.id.loadingStateDetailPost)?.toGone()
    }

    /**
     * Resizes the panel only while it is visible. Example: screen height 2000 and keyboard 800
     * give a panel height of 1200; closing the keyboard restores 2000.
     */
    fun vIsDisplayKeyboard(activity: Activity, isDisplay: Boolean, heightKeyboard: Int) {
        if (findViewById<View>(R.id.layoutComment).visibility == VISIBLE) {
            if (isDisplay) {
                findViewById<View>(R.id.layoutComment)?.layoutParams?.height = ViewExt.getScreenHeight(context) - heightKeyboard

            } else {
                findViewById<View>(R.id.layoutComment)?.layoutParams?.height = ViewExt.getScreenHeight(context)
            }
            findViewById<View>(R.id.layoutComment)?.requestLayout()
        }
    }

    /**
     * Hides the keyboard and restores the full screen height, undoing any resize from
     * vIsDisplayKeyboard before a tab is shown.
     */
    private fun resetFullScreen() {
        findViewById<View>(R.id.layoutComment)?.hideKeyboard()
        findViewById<View>(R.id.layoutComment)?.layoutParams?.height = ViewExt.getScreenHeight(context)
        findViewById<View>(R.id.layoutComment)?.requestLayout()
    }

    /**
     * Rebuilds the reaction bar. reactList is filled only while it is empty: with all server
     * reactions when the post lists none, or otherwise with the server entries matching the post's
     * listReact ids. The bar items are built only when both postDetailData and numReactPerItem are
     * non-null.
     */
    private fun initReactionBarAdapter() {
        listReactionBar.clear()
        if (postDetailData != null && reactList.isEmpty()) {
            postDetailData?.apply {
                if (this.listReact.isNullOrEmpty()) {
                    val listCurrentReaction = MainActivity.listReactFromServer
                    reactList.addAll(listCurrentReaction)
                } else {
                    // Keeps the post's id order and takes the first server reaction with that
                    // uuid; ids with no server match are skipped.
                    this.listReact.forEach { reactId ->
                        for (currentReaction in MainActivity.listReactFromServer) {
                            if (reactId == currentReaction.uuid) {
                                reactList.add(currentReaction)
                                break
                            }
                        }
                    }
                }
            }
        }
        postDetailData?.apply {
            postDetailData?.numReactPerItem?.apply {
                val reactionBarData = ReactionBarData(
                    numReact = this@CustomDetailPostView.postDetailData?.num_react,
                    listReact = reactList,
                    numReactPerItem = this.toMutableList()
                )
                val listData = getListReactionBar(reactionBarData)
                if (listData != null) {
                    listReactionBar.addAll(listData)
                }
            }
        }
        // A new bar adapter is made on every rebuild and wraps the shared listReactionBar
        // instance.
        adapterReactionBar = ListReactionBarAdapter(listReactionBar, listener)
        findViewById<RecyclerView>(R.id.rvReactionBar).apply {
            this.setRecycledViewPool(recycledViewPool)
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapterReactionBar
            adapterReactionBar?.notifyDataSetChanged()
        }

    }

    /**
     * The all chip comes first, marked active, when numReact is non-null and non-zero. Then comes
     * one chip per reaction in listReact order whose count is above 0. Example: numReact 5, like
     * 3, love 0 gives all(5) then like(3).
     */
    private fun getListReactionBar(data: ReactionBarData): List<ItemListReactionBarData> {
        val listReturn: ArrayList<ItemListReactionBarData> = ArrayList()
        if (data.numReact != null && data.numReact.toInt() == 0) {
        } else {
            if (data.numReact != null) {
                val allReactionData = ItemListReactionBarData.ItemAllReaction(data = data.numReact.toInt())
                allReactionData.isActive = true
                listReturn.add(allReactionData)
            }
        }
        if (data.numReactPerItem.isNotEmpty()) {
            data.listReact.forEach { reactData ->
                for (numReactPerItemData in data.numReactPerItem) {
                    if (reactData.uuid == numReactPerItemData.reactId && numReactPerItemData.num > 0) {
                        val itemReaction = ItemListReactionBarData.ItemTypeReaction(data = reactData, numReact = numReactPerItemData.num)
                        listReturn.add(itemReaction)
                        break
                    }
                }
            }
        }
        return listReturn
    }

    /**
     * Marks the comment's replies as open on the stored list object. It neither notifies the
     * adapter nor writes the list back.
     */
    fun getListReplySeeAllInComment(postId: String, commentId: String) {
        val listComment: MutableList<ItemListCommentData> = getListCommentPost()
        val itemListComment = listComment.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        itemListComment?.isOpenListReply = true
    }

    /**
     * Switches to the unfiltered reaction list. It requires an all chip in listReactionBar, which
     * getListReactionBar adds only when the post's reaction count is non-null and non-zero. The
     * all chip is activated, each type chip deactivated, and the list for the all filter reloaded.
     */
    private fun refreshClickedAllReaction(position: Int) {

        selectedReactionId = KEY_REACTION_TYPE_ALL
        val listReactionBar = this.listReactionBar
        val allReactionData = listReactionBar.filterIsInstance<ItemAllReaction>()
        allReactionData[0].isActive = true
        val reactionsData = listReactionBar.filterIsInstance<ItemTypeReaction>()
        for (reaction in reactionsData) {
            reaction.isActive = false
        }
        refreshAdapterListReactions()
        adapterReactionBar?.notifyDataSetChanged()
    }

    /**
     * A blank reactId falls back to the all filter. Otherwise the filter becomes reactId, only its
     * chip is active and the all chip goes inactive. This branch does not reload the reaction
     * list.
     */
    fun refreshClickedOtherReaction(reactId: String, position: Int) {
        when {
            reactId.isNotBlank() -> {
                selectedReactionId = reactId
                val listReactionBar: MutableList<ItemListReactionBarData> = this.listReactionBar
                val reactionBars = listReactionBar.filterIsInstance<ItemTypeReaction>()
                for (reaction in reactionBars) {
                    reaction.isActive = false
                }
                reactionBars.firstOrNull { it.data.uuid == reactId }?.isActive = true
                listReactionBar.filterIsInstance<ItemAllReaction>()[0].isActive = false
                adapterReactionBar?.notifyDataSetChanged()
            }
            else -> {
                refreshClickedAllReaction(position = 0)
            }
        }
    }


    /**
     * Slides the panel in or out from the bottom in 300 ms. finish runs only when the transition
     * ends, not when it is cancelled. Hiding also sets the menu stage to 3.
     */
    fun animateDisplayComment(
        show: Boolean, finish: () -> Unit
    ) {
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        transition.addTarget(findViewById<View>(R.id.layoutComment))
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                finish.invoke()
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })
        // The transition must begin before the visibility change below, so the change it records
        // can be animated.
        TransitionManager.beginDelayedTransition(this, transition)
        if (show) findViewById<View>(R.id.layoutComment)?.toVisible()
        else {
            findViewById<View>(R.id.layoutComment)?.toGone()
            findViewById<CustomReactionComment>(R.id.csReactionComment).updateStageMenuReaction(3)
        }
    }

    /**
     * Opens the panel on the comment tab (stage 1). It sets the post and its id first, because the
     * three fetch requests that follow refer to the current post. The comment tab is built only
     * after the slide-in ends.
     */
    fun requestOpenListComment(postId: String, data: PersonalHomeData?) {
        findViewById<CustomReactionComment>(R.id.csReactionComment).updateStageMenuReaction(1)
        postDetailData = data
        updateLatestModifiedPostId(postId)
        listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.REQUEST_FETCH_LIST_COMMENT_POST)
        listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.REQUEST_FETCH_LIST_SHARED_POST)
        listener.invoke(this@CustomDetailPostView, CallBackData(value1 = ""), ActionClick.REQUEST_FETCH_LIST_REACTIONS_POST)
        animateDisplayComment(show = true) {
            findViewById<CustomReactionComment>(R.id.csReactionComment).displayCommentState()
            displayListCommentView()
        }
    }

    fun getStateMenuReaction(): Int {
        return findViewById<CustomReactionComment>(R.id.csReactionComment).getStateMenuReaction()
    }

    /**
     * Same sequence as requestOpenListComment, but with stage 0 and the reaction tab shown after
     * the slide-in.
     */
    fun requestOpenListReaction(postId: String, data: PersonalHomeData?) {
        findViewById<CustomReactionComment>(R.id.csReactionComment).updateStageMenuReaction(0)
        postDetailData = data
        updateLatestModifiedPostId(postId)

        listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.REQUEST_FETCH_LIST_COMMENT_POST)
        listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.REQUEST_FETCH_LIST_SHARED_POST)
        listener.invoke(this@CustomDetailPostView, CallBackData(value1 = ""), ActionClick.REQUEST_FETCH_LIST_REACTIONS_POST)

        animateDisplayComment(show = true) {
            findViewById<CustomReactionComment>(R.id.csReactionComment).displayReactState()
            displayListReactView()
        }
    }

    /**
     * Same sequence again, with stage 2 and the share tab shown after the slide-in.
     */
    fun requestOpenListSharedPost(postId: String, data: PersonalHomeData?) {
        findViewById<CustomReactionComment>(R.id.csReactionComment).updateStageMenuReaction(2)
        postDetailData = data
        updateLatestModifiedPostId(postId)

        listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.REQUEST_FETCH_LIST_COMMENT_POST)
        listener.invoke(this@CustomDetailPostView, CallBackData(), ActionClick.REQUEST_FETCH_LIST_SHARED_POST)
        listener.invoke(this@CustomDetailPostView, CallBackData(value1 = ""), ActionClick.REQUEST_FETCH_LIST_REACTIONS_POST)

        animateDisplayComment(show = true) {
            findViewById<CustomReactionComment>(R.id.csReactionComment).displaySharedPost()
            displayListPostView()
        }
    }

    /**
     * True when the menu stage equals state or is 3. Example: stage 1 with state 1 gives true, and
     * stage 0 with state 1 gives false.
     */
    fun validRefresh(state: Int): Boolean{
        return getStateMenuReaction() == state || getStateMenuReaction() == 3
    }

    /**
     * Enters edit-comment mode only when the comment is in the stored list, and puts its current
     * description into the input field.
     */
    fun refreshEditComment(commentId: String) {
        val listComments = getListCommentPost<ItemListCommentData>()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        if (comment != null) {
            modifiedComment = comment.data
            findViewById<EditText>(R.id.edtSendComment).setText(modifiedComment?.description)
        }
    }

    /**
     * Enters edit-reply mode for a reply of a stored comment and puts the reply's description into
     * the field. A null reply means reply mode with an empty-description fill.
     */
    fun refreshEditReply(commentId: String, reply: ReplyData?) {
        val listComments = getListCommentPost<ItemListCommentData>()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        if (comment != null) {
            modifiedReply = ModifiedReply(commentId = commentId, replyData = reply)
            findViewById<EditText>(R.id.edtSendComment).setText(modifiedReply?.replyData?.description)
        }
    }

    /**
     * Enters new-reply mode for a stored comment. The reply banner with the author's name appears
     * only when that name is non-null and type matches MODE_OPEN or MODE_PRIVATE; any other type
     * sets the mode without a banner.
     */
    fun refreshActionReplyInComment(commentId: String, type: Int) {
        val listComments = getListCommentPost<ItemListCommentData>()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        if (comment != null) {
            modifiedReply = ModifiedReply(commentId = commentId, replyData = null)
            comment.data?.member?.name?.apply {
                if (type == ModeComment.MODE_OPEN.mode) findViewById<CustomItemComment>(R.id.customComment).setTextReply(this, ModeComment.MODE_OPEN)
                else if (type == ModeComment.MODE_PRIVATE.mode) findViewById<CustomItemComment>(R.id.customComment).setTextReply(this, ModeComment.MODE_PRIVATE)
            }
        }
    }

    /**
     * Replaces the post's stored comments with the reversed server list, for example [a, b, c]
     * becomes [c, b, a]. The listComment field is not touched.
     */
    fun refreshListCommentOfPost(postId: String, list: List<CommentData>) {
        val listComments: MutableList<ItemListCommentData> = ArrayList()
        list.forEach {
            listComments.add(ItemListComment(it))
        }
        updateListCommentPost(postId = postId, list = listComments.asReversed().toMutableList())
        refreshAdapterListComment()
    }

    /**
     * Page 1 replaces the list, or adds an empty placeholder when there are no comments, and
     * scrolls to the end. Later pages insert their reversed comments at the front and scroll to
     * the top. Example: page 1 [a, b] gives [b, a], then page 2 [c, d] gives [d, c, b, a].
     */
    fun refreshListComments(postId: String, page: Int, comments: List<CommentData>) {
        if (page == 1) {
            listComment.clear()
            if (comments.isEmpty()) {
                addEmptyDataComments()
            } else {
                listComment.addAll(convertCommentDataToUI(comments))
            }
            adapterComment?.updatePostId(postId)
            adapterComment?.submitList(listComment)
            findViewById<RecyclerView>(R.id.rvComment)?.smoothScrollToPosition(listComment.size - 1)
        } else {
            this@CustomDetailPostView.listComment.addAll(0, convertCommentDataToUI(comments))
            adapterComment?.updatePostId(postId)
            adapterComment?.submitList(listComment)
            findViewById<RecyclerView>(R.id.rvComment)?.smoothScrollToPosition(0)
        }
        // Stores a separate copy, so later edits to the stored list do not change the listComment
        // instance held by the adapter.
        var list = ArrayList<ItemListCommentData>().apply {
            this.addAll(listComment)
        }
        updateListCommentPost(postId = postId, list = list)
    }

    /**
     * Adds a single placeholder row. When commenting is allowed it has no text; otherwise
     * comment_mode 1 or 2 selects a message resource. Any other mode, or a null postDetailData,
     * adds nothing.
     */
    private fun addEmptyDataComments() {
        postDetailData?.apply {
            if (this.can_comment) {
                listComment.add(ItemEmpty("", null))
            } else {
                when (this.comment_mode) {
                    1 -> {
                        listComment.add(
                            ItemEmpty(
                                resources.getString(R.string.lb_post_followers_can_comments), null
                            )
                        )
                    }
                    2 -> {
                        listComment.add(
                            ItemEmpty(
                                resources.getString(R.string.lb_post_turnoff_comments), null
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Wraps each comment and reverses the order, the same ordering that refreshListCommentOfPost
     * uses.
     */
    private fun convertCommentDataToUI(comments: List<CommentData>): MutableList<ItemListCommentData> {
        val listComments: MutableList<ItemListCommentData> = mutableListOf()
        comments.forEach {
            listComments.add(ItemListComment(it))
        }
        return listComments.asReversed().toMutableList()
    }

    /**
     * Reads the stored list on the IO dispatcher and submits it on Main within autoDisposeScope,
     * which is cancelled when the view detaches. The loading view is hidden at once, before the
     * list reaches the adapter.
     */
    private fun refreshAdapterListComment() {
        autoDisposeScope.launch(Dispatchers.IO) {
            val result = async {
                val listComments = getListCommentPost<ItemListCommentData>()
                return@async listComments
            }.await()
            launch(Dispatchers.Main) {
                adapterComment?.submitList(result)
            }
        }
        findViewById<View>(R.id.loadingStateDetailComment)?.toGone()
    }


    /**
     * Appends the replies to the comment's replies as given, with no duplicate check, and rebinds
     * the comment by its index among comment rows. The list is stored back even when the comment
     * is not found.
     */
    fun refreshListReplyOfComment(list: List<ReplyData>, commentId: String) {
        val listComments: MutableList<ItemListCommentData> = getListCommentPost()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        comment?.apply {
            this.data?.replies?.apply {
                list.forEach { reply ->
                    this.add(ItemListReply(reply))
                }
            }
            val updateIndex = listComments.filterIsInstance<ItemListComment>().indexOf(comment)
            adapterComment?.notifyItemChanged(updateIndex)
        }
        updateListCommentPost(postId = latestModifiedPostId, list = listComments)
    }

    /**
     * Builds reaction rows only when the stored list for the current filter is empty, matching
     * each entry to a server reaction; unknown reaction ids are skipped. It writes under the
     * postId argument but reads from latestModifiedPostId, and it does not update the adapter.
     */
    fun refreshListOtherReactOfPost(postId: String, list: List<InfoReaction>) {
        val listReactions: MutableList<ItemListCommentData> = getListReactionPost()
        if(listReactions.isEmpty()) {
            list.forEach {
                for (react in MainActivity.listReactFromServer) {
                    if (it.reactId == react.uuid) {
                        listReactions.add(ItemListCommentData.ItemListReaction(react, it))
                        break
                    }
                }
            }
        }
        updateListReactionPost(postId = postId, selectedReactionId, list = listReactions)
        findViewById<View>(R.id.loadingStateDetailComment)?.toGone()
    }

    /**
     * Reloads the reaction list for the current filter the same way comments are reloaded: read on
     * IO, submit on Main, and hide the loading view immediately.
     */
    fun refreshAdapterListReactions() {
        autoDisposeScope.launch(Dispatchers.IO) {
            val result = async {
                val listReactions = getListReactionPost<ItemListCommentData>()
                return@async listReactions
            }.await()
            launch(Dispatchers.Main) {
                adapterReactPost?.submitList(result)
            }
        }
        findViewById<View>(R.id.loadingStateDetailComment)?.toGone()
    }

    /**
     * Detaches rvComment's adapter so the caller can attach the next tab's adapter, then shows the
     * three counters, using 0 when postDetailData is null.
     */
    private fun refreshNumbTab() {
        findViewById<RecyclerView>(R.id.rvComment)?.adapter = null
        findViewById<AppCompatTextView>(R.id.tvReactCount)
            ?.setText(CustomNumberFormat.formatLongNumber((postDetailData?.num_react ?: 0).toLong()))
        findViewById<AppCompatTextView>(R.id.tvShareCount)
            ?.setText(CustomNumberFormat.formatLongNumber((postDetailData?.num_share ?: 0).toLong()))
        findViewById<AppCompatTextView>(R.id.tvCommentCount)
            ?.setText(CustomNumberFormat.formatLongNumber((postDetailData?.num_comment ?: 0).toLong()))
    }

    /**
     * Replaces the post's stored shares with one row per sharing entry. The adapter is updated
     * only by refreshAdapterListSharedPost.
     */
    fun refreshListSharedOfPost(postId: String, list: List<DetailPostDataSharing>) {
        val listShared = list.map {
            ListPostShareDetail.ItemPostShare(it)
        }
        updateListSharedPost(postId = postId, list = listShared.toMutableList())
    }

    /**
     * Reads the stored shares on IO and submits them on Main, with no loading view to hide.
     */
    private fun refreshAdapterListSharedPost() {
        autoDisposeScope.launch(Dispatchers.IO) {
            val result = async {
                val listSharedPost = getListSharedPost<ListPostShareDetail>()
                return@async listSharedPost
            }.await()
            launch(Dispatchers.Main) {
                adapterPostShare?.submitList(result)
            }
        }
    }

    /**
     * For a non-null response, the comment count is increased by one and the reply gets the
     * current user as member with date_edited equal to date_created. If the comment has no replies
     * yet, requestFetchListReply is asked to load them instead of adding one. modifiedReply is
     * cleared even when the response is null.
     */
    fun actionCreatedReplySuccess(response: ReplyData?, commentId: String? , requestFetchListReply: (postId: String, commentId: String) -> Unit) {
        if (response != null) {
            postDetailData?.apply {
                num_comment = this.num_comment + 1
            }
            response.member = TargetData(
                uuid = AppConstants.currentUserUUID,
                name = AppConstants.currentUserName,
                avatar = AppConstants.currentUserAvatar
            )
            response.date_edited = response.date_created
            response.description = response.description
            val listComments: MutableList<ItemListCommentData> = getListCommentPost<ItemListCommentData>()
            val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
            if (comment != null) {
                if (comment.data?.replies?.size == 0) {
                    requestFetchListReply(latestModifiedPostId, comment.data?.uuid!!)
                } else {
                    comment.data?.replies?.add(ItemListReply(response))
                }
                comment.isOpenListReply = true
                val updateIndex = listComments.filterIsInstance<ItemListComment>().indexOf(comment)
                // The counter shows num_comment, which was just increased, or the stored row count
                // when postDetailData is null. Example: 12 becomes 13.
                val commentCount = listComments.size
                findViewById<AppCompatTextView>(R.id.tvCommentCount).setText(
                    CustomNumberFormat.formatLongNumber((postDetailData?.num_comment ?: commentCount).toLong()),
                )
                adapterComment?.notifyItemChanged(updateIndex)
                findViewById<RecyclerView>(R.id.rvComment).scrollToPosition(updateIndex - 1)
            }
            updateListCommentPost(latestModifiedPostId, list = listComments)
        }
        modifiedReply = null
    }

    /**
     * num_comment is increased before the null check on response. A non-null comment gets the
     * current user as member, replaces any empty placeholder, is added at the end with
     * isFocusComment and is stored before the background reload.
     */
    fun actionCreatedCommentSuccess(response: CommentData?) {
        postDetailData?.apply {
            postDetailData?.num_comment = this.num_comment + 1
        }
        if (response != null) {
            response.member = TargetData(
                uuid = AppConstants.currentUserUUID,
                name = AppConstants.currentUserName,
                avatar = AppConstants.currentUserAvatar
            )
            response.date_edited = response.date_created
            val listComments: MutableList<ItemListCommentData> = getListCommentPost<ItemListCommentData>()
            listComments.removeIf { it is ItemEmpty }
            listComments.add(ItemListComment(data = response, isFocusComment = true))
            val size = listComments.size
            findViewById<AppCompatTextView>(R.id.tvCommentCount)?.setText(CustomNumberFormat.formatLongNumber((postDetailData?.num_comment ?: size).toLong()))
            updateListCommentPost(postId = latestModifiedPostId, list = listComments)
            refreshAdapterListComment()
        }
    }

    /**
     * The counter is set to the number of rows left, not to num_comment. Example: 3 rows minus the
     * deleted one shows 2. When the list becomes empty, the same placeholder rule as
     * addEmptyDataComments fills it.
     */
    fun actionDeleteCommentSuccess(response: CommentData?) {
        val listComments: MutableList<ItemListCommentData> = getListCommentPost<ItemListCommentData>()
        listComments.removeIf { it is ItemListComment && it.data?.uuid == response?.uuid }
        findViewById<AppCompatTextView>(R.id.tvCommentCount)?.setText(CustomNumberFormat.formatLongNumber(listComments.size.toLong()))
        if (listComments.isEmpty()) {
            postDetailData?.apply {
                if (this.can_comment) {
                    listComments.add(ItemEmpty("", null))
                } else {
                    when (this.comment_mode) {
                        1 -> {
                            listComments.add(
                                ItemEmpty(
                                    resources.getString(R.string.lb_post_followers_can_comments), null
                                )
                            )
                        }
                        2 -> {
                            listComments.add(
                                ItemEmpty(
                                    resources.getString(R.string.lb_post_turnoff_comments), null
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        updateListCommentPost(postId = latestModifiedPostId, list = listComments)
        refreshAdapterListComment()
    }

    /**
     * Removes the matching reply from the comment's replies and rebinds that comment. The comment
     * counter is not changed.
     */
    fun actionDeleteReplySuccess(response: CommentData?, commentId: String?) {
        val listComments: MutableList<ItemListCommentData> = getListCommentPost<ItemListCommentData>()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        if (comment != null) {
            comment.data?.replies?.removeIf { it is ItemListReply && it.data?.uuid == response?.uuid }
            val updateIndex = listComments.filterIsInstance<ItemListComment>().indexOf(comment)
            adapterComment?.notifyItemChanged(updateIndex)
        }
        updateListCommentPost(postId = latestModifiedPostId, list = listComments)
    }

    /**
     * Besides updating the row, it empties the field and leaves edit mode so the next send is a
     * new comment. The counter uses num_comment, or the row count when postDetailData is null.
     */
    fun actionEditedCommentSuccess(response: CommentData?) {
        val listComments: MutableList<ItemListCommentData> = getListCommentPost<ItemListCommentData>()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == response?.uuid }
        if (comment != null) {
            // Only description and date_edited come from the response; the member is reset to the
            // current user (id, name and avatar), so the row keeps its author's menu.
            comment.data?.member = TargetData(AppConstants.currentUserUUID, name = AppConstants.currentUserName, avatar = AppConstants.currentUserAvatar)
            comment.data?.description = response?.description
            comment.data?.date_edited = response?.date_edited
        }
        findViewById<AppCompatTextView>(R.id.tvCommentCount)?.text = CustomNumberFormat.formatLongNumber((postDetailData?.num_comment ?: listComments.size).toLong())
        findViewById<EditText>(R.id.edtSendComment)?.setText("")
        modifiedComment = null
        updateListCommentPost(postId = latestModifiedPostId, list = listComments)
        refreshAdapterListComment()
    }

    /**
     * Updates only the reply's description and leaves reply mode. The field text is not cleared
     * here.
     */
    fun actionEditedReplySuccess(response: CommentData?, commentId: String?) {
        val listComments: MutableList<ItemListCommentData> = getListCommentPost<ItemListCommentData>()
        val comment = listComments.filterIsInstance<ItemListComment>().firstOrNull { it.data?.uuid == commentId }
        if (comment != null) {
            val reply = comment.data?.replies?.filterIsInstance<ItemListReply>()?.firstOrNull { it.data?.uuid == response?.uuid }
            reply?.data?.description = response?.description
            val updateIndex = listComments.filterIsInstance<ItemListComment>().indexOf(comment)
            adapterComment?.notifyItemChanged(updateIndex)
        }
        modifiedReply = null
        updateListCommentPost(postId = latestModifiedPostId, list = listComments)

    }

    /**
     * Runs an animation only when the requested state differs from latestState, so repeated scroll
     * callbacks in one direction animate once.
     */
    fun animateToggleMenuTop(display: Boolean) {
        if (latestState != display) {
            latestState = display
            if (display) showView()
            else hideView()
        }
    }

    /**
     * With fillAfter the menu stays at the animation's last frame; a view animation moves only the
     * drawing, not the view's layout position.
     */
    private fun showView() {
        val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.transition_from_top)
        animation.fillAfter = true
        animation.duration = 100
        animation.isFillEnabled = true
        findViewById<ConstraintLayout>(R.id.groupSearch)?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
    }

    /**
     * Pauses audio before sliding the menu out. The same fill settings keep it at its hidden
     * frame.
     */
    private fun hideView() {
        pauseAudioPlayer()
        val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.transition_to_top)
        findViewById<ConstraintLayout>(R.id.groupSearch).startAnimation(animation)
        animation.fillAfter = true
        animation.duration = 100
        animation.isFillEnabled = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
    }

    /**
     * Cancels any pending menu animation before posting the new one, so only the latest direction
     * runs 200 ms later.
     */
    private fun delayAnimateSlideMenuTop(
        callback: () -> Unit
    ) {
        handlerSlideMenu.removeCallbacksAndMessages(null)
        handlerSlideMenu.postDelayed({
            callback()
        }, 200L)
    }

    /**
     * Media is reset while the holders are still attached, and only then is the post adapter
     * removed. All adapters are dropped so the next updateFakeDetailPost builds new ones, and the
     * comment loading view is shown again.
     */
    fun clearAdapter() {

        resetAdapterMedia()
        findViewById<RecyclerView>(R.id.rvDetailPost)?.adapter = null
        findViewById<View>(R.id.loadingStateDetailComment)?.toVisible()
        adapterGeneral = null
        adapterComment = null
        adapterPostShare = null
        adapterReactPost = null
        adapterReactionBar = null
    }

    /**
     * Passes each holder that findViewHolderOnRecyclerView yields for rvDetailPost to
     * pauseAudioHolder.
     */
    fun pauseAudioPlayer() {
        findViewHolderOnRecyclerView(findViewById<RecyclerView>(R.id.rvDetailPost)) {
            pauseAudioHolder(it)
        }
    }

    /**
     * played is set inside the callback and read after the call returns. It stays false when no
     * holder is found at pos, when the holder is not a post holder, or when the holder reports
     * false.
     */
    fun playVideoItemAt(pos: Int): Boolean {
        var played = false
        findViewHolderOnRecyclerViewAt(pos, findViewById<RecyclerView>(R.id.rvDetailPost)) {
            played = playVideoHolder(it)
            Unit
        }
        return played
    }

    fun pauseVideoItemPost() {
        findViewHolderOnRecyclerView(findViewById<RecyclerView>(R.id.rvDetailPost)) {
            pauseVideoHolder(it)
        }
    }

    fun resetAdapterMedia() {
        findViewHolderOnRecyclerView(findViewById<RecyclerView>(R.id.rvDetailPost)) {
            resetMediaHolder(it)
        }
    }

    // The rows of rvDetailPost are post holders; any other holder is left alone.
    private fun pauseAudioHolder(holder: Any?) {
        (holder as? ItemViewPersonalPostViewHolder)?.pauseAudioPlayer()
    }

    /**
     * Returns false for null and for any holder that is not a post holder.
     */
    private fun playVideoHolder(holder: Any?): Boolean =
        (holder as? ItemViewPersonalPostViewHolder)?.playVideoItemPost() ?: false

    private fun pauseVideoHolder(holder: Any?) {
        (holder as? ItemViewPersonalPostViewHolder)?.pauseVideoItemPost()
    }

    private fun resetMediaHolder(holder: Any?) {
        (holder as? ItemViewPersonalPostViewHolder)?.resetAdapterMedia()
    }

    /**
     * Sets off_noti on the current post's row, stores the list and rebinds that row. Nothing
     * happens when the row is absent.
     */
    fun updateOffNotiInRelatedPost(offNoti: Int) {
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        val detailPost = listRelated.firstOrNull { it is ItemViewPostDetailPersonal && it.postId == latestModifiedPostId } as? ItemViewPostDetailPersonal

        detailPost?.apply {
            val updatedIndex = listRelated.indexOf(this)
            this.data?.off_noti = offNoti
            updateListRelatedPost(list = listRelated)
            adapterGeneral?.notifyItemChanged(updatedIndex)
        }
    }

    /**
     * Updates the follow state of every row whose owner is id, so all posts by that user show the
     * same follow state.
     */
    fun updateStateFollowSameUser(id: String, follow: Int, request: SentRequestFollowData?) {
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        listRelated.forEach { list ->
            if (list.ownerPostId == id) {
                val updatedIndex = listRelated.indexOf(list)
                list.updateStateFollowViaOwnerId(
                    id = id, follow = follow, request = request
                )
                adapterGeneral?.notifyItemChanged(updatedIndex)
            }
        }
    }

    /**
     * Passes isLogin straight to callback.
     */
    fun validateLogin(isLogin: Boolean, callback: (isLogin: Boolean) -> Unit) {
        callback.invoke(isLogin)
    }

    /**
     * Shows or hides the comment input and sets canReply on every comment row of the current post,
     * then rebinds all rows.
     */
    fun updateComment(isLogin: Boolean) {
        val listComments = getListCommentPost<ItemListCommentData>()
        if (isLogin) {
            findViewById<CustomItemComment>(R.id.customComment)?.toVisible()
            val listURequestable = listComments.filterIsInstance<ItemListComment>()
            listURequestable.forEach {
                it.canReply = true
            }
        } else {
            findViewById<CustomItemComment>(R.id.customComment)?.toGone()
            listComments.filterIsInstance<ItemListComment>().forEach {
                it.canReply = false
            }
        }
        adapterComment?.notifyDataSetChanged()
    }

    /**
     * Shows the previous-comments link only when hasComments is true. Each call replaces its click
     * listener with the new callback.
     */
    fun togglePreviousComments(hasComments: Boolean, callback: () -> Unit) {
        if (hasComments) {
            findViewById<AppCompatTextView>(R.id.tvPrevious)?.toVisible()
        } else {
            findViewById<AppCompatTextView>(R.id.tvPrevious)?.toGone()
        }
        findViewById<AppCompatTextView>(R.id.tvPrevious)?.setOnClickListener {
            callback.invoke()
        }
    }

    val isShowComment: Boolean
        get() = findViewById<View>(R.id.layoutComment)?.visibility == VISIBLE

    /**
     * Ignores a null vote. The matching row takes isVote and numVoted, and takes ranking only when
     * it is above -1. Example: a vote with ranking -1 leaves an earlier ranking of 4 unchanged.
     */
    fun updateRankingPost(vote: VotingChild?) {
        if (vote == null) return
        val listRelated: MutableList<ListGeneralViewDetail> = getListRelatedPost<ListGeneralViewDetail>()
        val detailPost = listRelated.filterIsInstance<ItemViewPostDetailPersonal>().withIndex()
            .firstOrNull { it.value.postId == vote.post_id }
        var updatedIndex = 0
        detailPost?.apply {
            detailPost.value.data?.apply {
                this.isVote = vote.vote
                if (vote.ranking > -1)
                    ranking = vote.ranking
                numVoted = vote.num_voted
            }
            detailPost.value.setLoadingData(false)
            updatedIndex = this.index
        }
        adapterGeneral?.submitList(listRelated)
        adapterGeneral?.notifyItemChanged(updatedIndex)
        updateListRelatedPost(list = listRelated)
    }

    /**
     * Storage keys for LocalConstant. The per-post list keys get post id suffixes from the key
     * builders above.
     */
    companion object {

        private const val KEY_LIST_COMMENT_OF_POST = "KEY_LIST_COMMENT_OF_POST"
        const val KEY_LIST_REACTION_OF_POST = "KEY_LIST_REACTION_OF_POST"

        private const val KEY_LIST_RELATED_POSTS = "KEY_LIST_RELATED_POSTS"
        private const val KEY_LASTEST_MODIFIED_POST = "KEY_LASTEST_MODIFIED_POST"
        private const val KEY_LASTEST_MODIFIED_USER = "KEY_LASTEST_MODIFIED_USER"
        private const val KEY_LIST_SHARED_OF_POST = "KEY_LIST_SHARED_OF_POST"

        private const val KEY_WATCHING_POST_ID = "KEY_WATCHING_POST_ID"

        /**
         * The selectedReactionId value meaning no reaction filter. Public so callers can compare
         * against it or pass it.
         */
        const val KEY_REACTION_TYPE_ALL = ""
    }
}
