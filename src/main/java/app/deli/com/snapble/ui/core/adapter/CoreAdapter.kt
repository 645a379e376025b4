/*
 * Base for RecyclerView adapters and their holders. Subclasses supply holders through
 * getBaseViewHolder, plus the item count and the binding, while this class inflates item layouts
 * and picks a layout by view type. CoreViewHolder adds per-item helpers, a 200 ms click debounce
 * and event-status labels read from resources. CoreToroPlayerViewHolder lets a Toro Container
 * drive video: the container asks wantsToPlay, then calls initialize, play, pause and release. The
 * holder builds an ExoPlayerViewHelper from uri and forwards player states to overridable onVideo
 * hooks.
 */
package app.deli.com.snapble.ui.core.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.CoreCallback
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.exoplayer.Playable
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container

abstract class CoreAdapter: RecyclerView.Adapter<CoreAdapter.CoreViewHolder>() {
    val defRange = 3

    enum class TypeDetailChat(val value: Int) {
        HEADER_GROUP(1),
        LIST_ITEMS(0),
        HEADER_MEMBER(2),
        ITEM_ADD_MEMBER(3),
        ITEM_LOADMORE(4),
        LOGIN_SCREEN(5),
        REGISTER_SCREEN(6),
        FORGOT_PWD_SCREEN(7),
        RESET_PWD_SCREEN(8),
        VERIFY_CODE_SCREEN(9)
    }

    /**
     * Ignores its argument and always turns stable ids on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreViewHolder {
        // Throws NullPointerException when getBaseViewHolder returns null, so every subclass must
        // override it for each view type it reports.
        return getBaseViewHolder(parent, viewType)!!
    }

    open fun getBaseViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreViewHolder? {
        return null
    }

    override fun getItemCount(): Int {
        // Stays 0 unless overridden, so the list shows no items.
        return 0
    }

    override fun onBindViewHolder(
        holder: CoreViewHolder,
        position: Int
    ) {
    }

    fun createViewFromDynamicLayoutId(layoutId : Int, parent: ViewGroup) : View {
        // Uses attachToRoot false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
    }

    /**
     * Returns list[viewType] when viewType is a valid index and list[0] otherwise. With three
     * layouts, viewType 2 gives the third layout, viewType 5 or -1 gives the first, and an empty
     * list throws.
     */
    fun dynamicLayoutId(viewType: Int, list : List<Int>) : Int {
        list.forEachIndexed { index, item ->
            if (index == viewType) {
                return item
            }
        }
        return list[0]
    }

    fun getViewByLayoutId(
        parent: ViewGroup,
        @LayoutRes layoutId: Int
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(layoutId, parent, false)
    }

    abstract class CoreViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {
        companion object {
            const val MAX_ITEMS_CACHED = 30
        }

        var numbLike = 0
        /**
         * Bound to the main looper, so debounced click callbacks run on the UI thread whichever
         * thread posts them.
         */
        private val handlerClick = Handler(Looper.getMainLooper())

        /**
         * The label order is opening, will open at, will close at, closed. The strings are read
         * once, when the holder is built.
         */
        val arrStatusTime : Array<String> = arrayOf(
            itemView.resources.getString(R.string.lb_event_opening),
            itemView.resources.getString(R.string.lb_event_will_open_at_inline),
            itemView.resources.getString(R.string.lb_event_will_close_at_inline),
            itemView.resources.getString(R.string.lb_event_close)
        )

        open fun pauseVideo() {}
        open fun resumeVideo() {}

        /**
         * Plain equality, so a null uuid matches only when the current user's UUID is also null.
         */
        fun isCurrentUserChecking(uuid: String?) = uuid == AppConstants.currentUserUUID

        /**
         * Compares against the id stored locally under the group-chat admin key, with the same
         * null rule as isCurrentUserChecking.
         */
        fun isAdmin(uuid: String?) = uuid == LocalConstant.getCurrentLocalData(DetailGroupChatFragment.KEY_ID_ADMIN_GROUP)

        /**
         * Debounces clicks per holder. Each call cancels whatever is still pending on this handler
         * and posts again, so three taps 100 ms apart run the callback once, 200 ms after the last
         * tap.
         */
        fun defaultHandleClickItem(callback: () -> Unit) {
            handlerClick.removeCallbacksAndMessages(null)
            handlerClick.postDelayed({
                callback()
            }, 200)
        }

        fun checkPostShareSocial(data : PersonalHomeData, isPost : CoreCallback, notPost : CoreCallback) {
            // Exact, case-sensitive match on "post"; any other objectType takes notPost.
            if(data.objectType == "post") isPost() else notPost()
        }

        fun checkPostShareAnotherPost(data : PersonalHomeData, isSharedPost : CoreCallback, notSharedPost : CoreCallback) {
            // A "post" without attachmentData?.post shares no other post.
            if(data.objectType == "post") {
                // isSharedPost returns Unit, which is never null, so the elvis branch runs only
                // when attachmentData or its post is null.
                data.attachmentData?.post?.let {
                    isSharedPost()
                } ?: notSharedPost()
            } else {
                notSharedPost()
            }
        }

        fun getEventAddress(event: EventData) =
            if (event.address.isNullOrBlank())
                itemView.resources.getString(R.string.lb_online_event)
            else
                event.address!!

        fun getEmojiText(context : Context, text : String?) = CommonUtils.getEmojiText(context, text)

    }

    /**
     * uri must be set before the container calls initialize. Without it no helper is built, play
     * and pause do nothing, and isPlaying stays false.
     */
    open class CoreToroPlayerViewHolder(
        itemView: View
    ): CoreViewHolder(itemView),
        ToroPlayer {
        var helper: ExoPlayerViewHelper? = null

        var uri: Uri? = null

        var isMute: Boolean = false

        /**
         * The whole item view is the player view. replay casts it to PlayerView, so items that use
         * replay need a PlayerView as their root.
         */
        override fun getPlayerView(): View {
            return itemView
        }

        override fun getCurrentPlaybackInfo(): PlaybackInfo {
            return helper?.latestPlaybackInfo ?: PlaybackInfo()
        }

        override fun getPlayerOrder(): Int {
            // Container orders players by adapter position, which is RecyclerView.NO_POSITION
            // while the holder has no bound position.
            return adapterPosition
        }

        override fun wantsToPlay(): Boolean {
            val visible = ToroUtil.visibleAreaOffset(this, itemView.parent)
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer wantsToPlay visible= $visible")
            // Strictly more than 70% of the item must be visible, so 0.7 gives false and 0.71
            // gives true.
            return visible > 0.7F
        }

        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer initialize")
            // The helper is built only when none exists, from the current uri. Each call then
            // initializes it with the container's playback info and registers the state listener
            // plus a player event listener whose onCompleted calls onVideoCompleted.
            if (helper == null) {
                Log.d("CoreToroPlayerViewHolder", "ToroPlayer initialize 1")
                uri?.let {
                    Log.d("CoreToroPlayerViewHolder", "ToroPlayer initialize 2")
                    helper = ExoPlayerViewHelper(this, it)
                }
            }
            helper?.initialize(container, playbackInfo)
            helper?.addEventListener(listener)
            helper?.addPlayerEventListener(object : ToroPlayer.EventListener {
                override fun onFirstFrameRendered() {
                    Log.d("TEST", "CoreToroPlayerViewHolder onFirstFrameRendered")
                }

                override fun onPlaying() {
                    Log.d("TEST", "CoreToroPlayerViewHolder onPlaying")
                }

                override fun onPaused() {
                    Log.d("TEST", "CoreToroPlayerViewHolder onPaused")
                }

                override fun onBuffering() {
                    Log.d("TEST", "CoreToroPlayerViewHolder onBuffering")
                }

                override fun onCompleted() {
                    Log.d("TEST", "CoreToroPlayerViewHolder onCompleted")
                    onVideoCompleted()
                }
            })
        }

        private val listener: Playable.EventListener = object : Playable.DefaultEventListener() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // BUFFERING and IDLE call onVideoPreparing. READY and ENDED share one branch,
                // which calls onVideoPlaying when playWhenReady is true and onVideoPause
                // otherwise.
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        onVideoPreparing()
                    }
                    5 -> {
                        onVideoCompleted()
                    }
                    Player.STATE_READY, Player.STATE_ENDED -> {
                        if (playWhenReady) {
                            onVideoPlaying()
                        } else {
                            onVideoPause()
                        }
                    }
                    Player.STATE_IDLE -> {
                        onVideoPreparing()
                    }
                }
            }
        }

        override fun play() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer play")
            helper?.play()
            // Volume is set from isMute on each play, after playback starts: muted is
            // VolumeInfo(true, 0f), otherwise full volume 1f.
            helper?.let {
                if (isMute)
                    it.volumeInfo = VolumeInfo(true, 0f)
                else
                    it.volumeInfo = VolumeInfo(false, 1f)
            }
        }

        override fun pause() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer pause")
            helper?.pause()
        }

        override fun isPlaying(): Boolean {
            return helper != null && helper!!.isPlaying
        }

        override fun release() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer release")
            // onVideoRelease runs first, even without a helper. Clearing helper makes the next
            // initialize build a new one from uri.
            onVideoRelease()
            if (helper != null) {
                helper!!.removeEventListener(listener)
                helper!!.release()
                helper = null
            }
        }

        open fun replay() {
            // Seeks the view's player to 0 and then plays; does nothing without a helper.
            helper?.let {
                (playerView as PlayerView).player?.seekTo(0)
                it.play()
            }
        }

        /**
         * mute and unMute change the helper's volume at once but leave isMute as it is, so the
         * next play sets the volume from isMute again.
         */
        fun mute() {
            helper?.volumeInfo = VolumeInfo(true, 0f)
        }

        fun unMute() {
            helper?.volumeInfo = VolumeInfo(false, 1f)
        }

        /**
         * Reports 0 when no helper exists.
         */
        fun getVolume() = helper?.volume ?: 0F

        open fun playingVideoState() {}

        open fun playingNoneVideoState() {}

        /**
         * The default hooks only log. onVideoCompleted is also called from the player event
         * listener's onCompleted.
         */
        open fun onVideoCompleted() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer onVideoCompleted")
        }

        open fun onVideoPlaying() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer onVideoPlaying")
        }

        open fun onVideoPause() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer onVideoPause")
        }

        open fun onVideoPreparing() {
            Log.d("CoreToroPlayerViewHolder", "ToroPlayer onVideoPreparing")
        }

        open fun onVideoRelease() {}

    }
}
