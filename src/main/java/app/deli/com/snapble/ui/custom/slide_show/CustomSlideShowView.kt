/*
 * Shows a horizontally paged slide show of images and videos inside a FrameLayout. refreshList
 * stores the slides, the caller's listener and the delete and download flags. initView then binds
 * a Container with a PagerSnapHelper to AdapterSlideShow, which picks an image, portrait-video or
 * landscape-video holder from each slide's type. Holder buttons send ActionClick values back
 * through handleAction, which toggles full screen, forwards close requests, opens a popup for
 * delete or download, and after a confirmed delete removes the slide and tells the caller.
 * listMedia is the same list object the adapter shows, so type changes and removals made through
 * either are seen by both.
 */
package app.deli.com.snapble.ui.custom.slide_show

import android.content.Context
import android.net.Uri
import android.text.Html
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.data.ShowOption
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.VerticalTextView
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.github.dhl.linkablelog.Log
import com.google.android.exoplayer2.ui.PlayerView
import com.k2.zoomimageview.ZoomImageView

import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container

class CustomSlideShowView(context: Context) : FrameLayout(context) {

    companion object {
        const val TAG = "CustomSlideShowView"
    }

    /**
     * Holds the slides currently shown. initView hands this same instance to AdapterSlideShow, so
     * setFullScreen's in-place type changes and deleteMedia's removals act on one list.
     * refreshList clears and refills it rather than replacing it.
     */
    private val listMedia: MutableList<SlideData> = mutableListOf()

    /**
     * Each type value doubles as the adapter's view type: getItemViewType returns it, and
     * onCreateViewHolder maps 2 to the portrait video holder, 3 to the landscape one and anything
     * else to the image holder.
     */
    enum class SlideType(val type: Int) {
        IMAGE(1), VIDEO(2), VIDEO_LAND(3)
    }

    /**
     * Caller callback set by refreshList. It stays null until then, and the ?.invoke calls in
     * handleAction do nothing in that case.
     */
    private var listener: ((View, CallBackData?, ActionClick) -> Unit)? = null

    /**
     * Copied from ShowOption on each refreshList and read by the holders at bind time. They are
     * compared with == true, so null counts as off.
     */
    private var showDelete: Boolean? = null
    private var showDownload: Boolean? = null

    /**
     * Inflating with this view as root adds the layout as its children, which the findViewById
     * lookups in the other methods depend on.
     */
    init {
        inflate(context, R.layout.view_custom_slide_show, this)
    }

    /**
     * Replaces the shown slides and settings, then rebuilds the adapter and scrolls to
     * option.position. It must run before anything else here, since only initView attaches the
     * adapter that setFullScreen and the delete path cast and use.
     */
    fun refreshList(
        option: ShowOption,
        list: List<SlideData>,
        listener: ((View, CallBackData?, ActionClick) -> Unit)
    ) {
        listMedia.clear()
        listMedia.addAll(list)
        this.listener = listener
        this.showDelete = option.isShowDelete
        this.showDownload = option.isShowDownload

        // The view-level close button depends only on the first slide: it is shown and wired when
        // that slide is an image and hidden otherwise, because the video holders wire their own
        // close buttons. With an empty list the button keeps whatever state it had.
        if (listMedia.isNotEmpty()) {
            if (listMedia[0].type == SlideType.IMAGE) {
                findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgClose)?.toVisible()
                findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgClose).setOnClickListener {
                    // Unlike a close routed through handleAction, this path hands the caller an
                    // empty CallBackData rather than null.
                    listener.invoke(
                        this,
                        CallBackData(),
                        ActionClick.REQUEST_CLOSE_SLIDE_SHOW
                    )
                }
            } else {
                findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgClose)?.toGone()
            }
        }

        initView(option.position)
    }

    /**
     * Whether videos use the landscape holder. REQUEST_FULL_SLIDE_SHOW flips it before
     * setFullScreen reads it, and refreshList does not reset it.
     */
    private var isFull: Boolean = false

    /**
     * Switches video slides between the portrait and landscape holders by rewriting their type in
     * place; images keep IMAGE. For example, IMAGE, VIDEO, VIDEO becomes IMAGE, VIDEO_LAND,
     * VIDEO_LAND. The full refresh in updateList then makes the adapter query getItemViewType
     * again, so holders of type 3 are created.
     */
    private fun setFullScreen(isFull: Boolean) {

        if (isFull) {
            listMedia.forEach { data ->
                if (data.type == SlideType.VIDEO) {
                    data.type = SlideType.VIDEO_LAND
                }
            }
            // The cast requires initView to have already set an AdapterSlideShow and throws
            // ClassCastException otherwise.
            with(findViewById<Container>(R.id.rcvSlideShow).adapter as AdapterSlideShow) {
                this.updateList(this@CustomSlideShowView.listMedia)

            }
        } else {
            listMedia.forEach { data ->
                if (data.type == SlideType.VIDEO_LAND) {
                    data.type = SlideType.VIDEO
                }
            }
            with(findViewById<Container>(R.id.rcvSlideShow).adapter as AdapterSlideShow) {
                this.updateList(this@CustomSlideShowView.listMedia)

            }
        }
    }


    /**
     * One helper kept for the life of this view. initView attaches it only while the Container has
     * no fling listener.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Builds the pager on every call with a new AdapterSlideShow over listMedia. It uses a
     * horizontal linear layout with one page per fling, then jumps to position.
     */
    private fun initView(position: Int) {
        findViewById<Container>(R.id.rcvSlideShow)?.run {
            this.setRecycledViewPool(recycledViewPool)
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = AdapterSlideShow(
                listMedia
            ) { v: View, dataCallback: CallBackData?, type: ActionClick ->

                handleAction(v, dataCallback, type)
            }

            // attachToRecyclerView throws IllegalStateException when a different OnFlingListener
            // is already set. After the first call this snap helper is that listener, so repeated
            // refreshList calls skip attaching again.
            if (this.onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }

            this.scrollToPosition(position)
            // With no item animator, notifyItemRemoved and the full-screen rebind swap pages
            // without animation.
            this.itemAnimator = null
        }
    }

    /**
     * Dispatcher for every holder button and for the popup's confirm dialog. Actions not listed
     * fall into the empty else and are ignored.
     */
    internal fun handleAction(v: View, dataCallback: CallBackData?, type: ActionClick) {
        when (type) {
            ActionClick.REQUEST_FULL_SLIDE_SHOW -> {
                // The flag is toggled first so setFullScreen receives the new state. From
                // portrait, the first tap sets true and turns videos landscape, and the next tap
                // returns them.
                isFull = !isFull
                setFullScreen(isFull)

            }
            ActionClick.REQUEST_CLOSE_SLIDE_SHOW -> {
                // The holder's data is dropped here, so the caller always receives null for a
                // close request.
                listener?.invoke(
                    this@CustomSlideShowView,
                    null,
                    ActionClick.REQUEST_CLOSE_SLIDE_SHOW
                )
            }

            ActionClick.REQUEST_DELETE_MEDIA -> {
                // Delete and download open the same popup anchored on the tapped menu icon; only
                // the requested item is made visible.
                showPopupMenu(v, dataCallback, isDelete = true)
            }

            ActionClick.REQUEST_DOWNLOAD_IMAGE -> {
                showPopupMenu(v, dataCallback, isDownload = true)
            }

            // Reached from the confirm dialog in showPopupMenu. The slide leaves the shared list
            // before the caller is notified, so the caller sees the pager already updated.
            ActionClick.REQUEST_DELETE_MEDIA_OK -> {
                (findViewById<Container>(R.id.rcvSlideShow).adapter as? AdapterSlideShow)?.apply {
                    deleteMedia(dataCallback?.data as SlideData)
                }
                listener?.invoke(v, dataCallback, ActionClick.REQUEST_DELETE_MEDIA_OK)
            }
            else -> {}
        }
    }

    /**
     * Builds an overflow popup from slide_show_menu in the popup_menu_themes style, anchored at v
     * and aligned to its end. getItem(0) and getItem(1) rely on the delete and download items
     * being first and second in that menu resource.
     */
    private fun showPopupMenu(
        v: View,
        dataCallback: CallBackData?,
        isDownload: Boolean? = null,
        isDelete: Boolean? = null
    ) {
        val wrapper: Context = ContextThemeWrapper(context, R.style.popup_menu_themes)
        val menuBuilder = MenuBuilder(wrapper)
        MenuInflater(wrapper).inflate(R.menu.slide_show_menu, menuBuilder)
        val popup = MenuPopupHelper(wrapper, menuBuilder, v,false, 0, R.style.popup_menu_themes)
        popup.setGravity(Gravity.END)
        if (isDelete == true) {
            menuBuilder.getItem(0).isVisible = true
        }
        if (isDownload == true) {
            menuBuilder.getItem(1).isVisible = true
        }

        popup.show()

        // Returning true marks any selection as handled. Delete asks for confirmation and, on
        // confirm, re-enters handleAction with REQUEST_DELETE_MEDIA_OK and this view as the
        // source.
        menuBuilder.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                Log.d("FrgOtherProfile", "onMenuItemSelected :: ${item.itemId}")
                when (item.itemId) {
                    R.id.menuSlideShowDelete -> {
                        popup.dismiss()
                        DialogKUtil.showDeleteDiaLog(
                            this@CustomSlideShowView.context
                        ) {

                            handleAction(
                                this@CustomSlideShowView,
                                dataCallback,
                                ActionClick.REQUEST_DELETE_MEDIA_OK
                            )
                        }
                    }
                    R.id.menuSlideShowDownload -> {
                        popup.dismiss()
                        // A null callback, non-slide data or null path skips the download without
                        // any message.
                        val path = (dataCallback?.data as SlideData?)?.path
                        if (path != null) {
                            FileKUtils.downloadFile(
                                this@CustomSlideShowView.context,
                                path
                            ) {
                                // Once the download reports back, the download item is hidden in
                                // this menu instance.
                                item.isVisible = false
                            }
                        }
                    }
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })
        popup.show()
    }

    /**
     * Adapter over the slide list, whose reference updateList can swap. Every holder click goes to
     * onClick, which initView wires to handleAction.
     */
    inner class AdapterSlideShow(
        private var listMed: MutableList<SlideData> = mutableListOf(),
        val onClick: ((View, CallBackData?, ActionClick) -> Unit)?
    ) : CoreAdapter() {

        override fun getItemCount() = listMed.size
        override fun getItemViewType(position: Int): Int {
            return listMed[position].type.type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.CoreViewHolder {
            return if (viewType == SlideType.VIDEO.type) {
                ItemHolderSlideVideo(createViewFromDynamicLayoutId(R.layout.item_view_slide_show_video,parent))
            } else if (viewType == SlideType.VIDEO_LAND.type) {
                ItemHolderSlideVideoLand(createViewFromDynamicLayoutId(R.layout.item_view_slide_show_video_land,parent))
            } else {
                ItemHolderSlideImage(createViewFromDynamicLayoutId(R.layout.item_view_slide_show_imge,parent))
            }
        }

        /**
         * Dispatches by holder class. Both video holders share the same bind signature, so only
         * the created layout differs between them.
         */
        override fun onBindViewHolder(holder: CoreAdapter.CoreViewHolder, position: Int) {

            if (holder is ItemHolderSlideImage) {
                holder.onBindImage(
                    listMed[position],
                    position,
                    listMed.size,
                    onClick
                )
            } else if (holder is ItemHolderSlideVideo) {
                holder.onBindVideo(listMed[position], onClick)
            } else if (holder is ItemHolderSlideVideoLand) {
                holder.onBindVideo(listMed[position], onClick)
            }
        }

        /**
         * Replaces the reference and redraws every page. setFullScreen passes the same listMedia
         * instance, so the visible effect is that holders are re-created for the changed view
         * types.
         */
        fun updateList(list: MutableList<SlideData>) {
            listMed = list
            notifyDataSetChanged()
        }
        /**
         * Removes the slide whose id matches media.id and notifies only that position. With
         * duplicate ids the first match is removed.
         */
        fun deleteMedia(media: SlideData) {
            val data = listMed.withIndex().find { it.value.id == media.id }
            val index = data?.index ?: 0
            listMed.removeAt(index)
            notifyItemRemoved(index)
        }
    }


    /**
     * Portrait video page. Playback goes through the CoreToroPlayerViewHolder base, which is given
     * the PlayerView from getPlayerView.
     */
    inner class ItemHolderSlideVideo(v: View) : CoreAdapter.CoreToroPlayerViewHolder(v) {
        override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.pvItemSlideShowVideo)

        /**
         * Rewires every control on each bind because holders are recycled. The order is: caption,
         * close, delete menu, download menu, then player source and playback, volume and the
         * full-screen button.
         */
        fun onBindVideo(slideData: SlideData, onClick: ((View, CallBackData?, ActionClick) -> Unit)?) {
            // A rotation of 0 keeps the time bar horizontal; the landscape holder turns it 90
            // degrees.
            itemView.let { v ->
                v.findViewById<CustomDefaultTimeBar>(R.id.exo_progress)?.rotate = 0f

                // The caption block is hidden only when both texts are empty; after that, each
                // text shows or hides on its own.
                if (slideData.title.isEmpty() && slideData.subTitle.isEmpty()) {
                    v.findViewById<LinearLayoutCompat>(R.id.lnSlideShowVideo)?.toGone()
                } else {
                    v.findViewById<LinearLayoutCompat>(R.id.lnSlideShowVideo)?.toVisible()
                }
                if (slideData.title.isNotEmpty()) {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowVideoTitle)?.toVisible()
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowVideoTitle)?.text = slideData.title
                } else {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowVideoTitle)?.toGone()
                }

                if (slideData.subTitle.isNotEmpty()) {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowVideoSubTitle)?.toVisible()
                    // The subtitle is parsed as HTML in legacy mode, so markup in it renders as
                    // styled text, while the title is set as plain text.
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowVideoSubTitle)?.text =
                        Html.fromHtml(slideData.subTitle, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowVideoSubTitle)?.toGone()
                }

                // Releases this holder's player before asking to close, so playback stops even
                // though handleAction passes null data on to the caller.
                v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoClose).setOnClickListener {
                    this@ItemHolderSlideVideo.release()
                    onClick?.invoke(v, CallBackData(data = slideData), ActionClick.REQUEST_CLOSE_SLIDE_SHOW)
                }

                // The delete icon appears only when the caller allowed delete. The tapped icon
                // itself is passed as the view, so the popup anchors on it.
                if (showDelete == true) {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenu)?.toVisible()
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenu)?.setOnClickListener {
                        onClick?.invoke(
                            v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenu),
                            CallBackData(data = slideData),
                            ActionClick.REQUEST_DELETE_MEDIA
                        )
                    }
                } else {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenu)?.toGone()
                }


                // The video layout also carries a download icon with id imgItemSlideShowImgMenu.
                // It shows only when checkDownloadImage passes for this slide's path.
                if (checkDownloadImage(slideData.path)) {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu)?.toVisible()
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu)?.setOnClickListener {
                        onClick?.invoke(
                            v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu),
                            CallBackData(data = slideData),
                            ActionClick.REQUEST_DOWNLOAD_IMAGE
                        )
                    }
                } else {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu)?.toGone()
                }


                // The slide's path becomes the player source before play() is called.
                uri = Uri.parse(slideData.path)
                play()

                // Toggles mute: any volume above zero is muted to 0, otherwise volume goes back to
                // 1. Because of the ?.let, the tap does nothing while helper is null.
                v.findViewById<AppCompatImageView>(R.id.btnVolume)?.setOnClickListener { _ ->
                    helper?.let {
                        if (it.volume > 0f) {
                            it.volumeInfo = VolumeInfo(true, 0f)
                            v.findViewById<AppCompatImageView>(R.id.btnVolume)?.setImageResource(R.drawable.ic_volume_off_post)
                        } else {
                            it.volumeInfo = VolumeInfo(false, 1f)
                            v.findViewById<AppCompatImageView>(R.id.btnVolume)?.setImageResource(R.drawable.ic_volume_off_post)
                        }
                    }
                }


                // The portrait holder shows the enter-full-screen icon. A tap sends
                // REQUEST_FULL_SLIDE_SHOW, which turns every video slide into VIDEO_LAND.
                v.findViewById<AppCompatImageButton>(R.id.btnFullScreen)?.setBackgroundResource(R.drawable.ic_round_fullscreen)


                v.findViewById<AppCompatImageButton>(R.id.btnFullScreen)?.setOnClickListener { _ ->

                    onClick?.invoke(v, CallBackData(data = slideData), ActionClick.REQUEST_FULL_SLIDE_SHOW)
                }
            }
        }
    }

    /**
     * Landscape counterpart used while isFull is true. It turns the time bar 90 degrees, puts
     * captions in VerticalTextView, and sizes the player to the swapped screen dimensions. Close,
     * menus, volume and full screen are wired the same way as in the portrait holder.
     */
    inner class ItemHolderSlideVideoLand(v: View) : CoreAdapter.CoreToroPlayerViewHolder(v) {
        override fun getPlayerView(): View = itemView.findViewById<PlayerView>(R.id.pvItemSlideShowVideoLand)

        fun onBindVideo(slideData: SlideData, onClick: ((View, CallBackData?, ActionClick) -> Unit)?) {
            itemView.let { v ->
                v.findViewById<CustomDefaultTimeBar>(R.id.exo_progress)?.rotate = 90f

                if (slideData.title.isEmpty() && slideData.subTitle.isEmpty()) {
                    v.findViewById<ConstraintLayout>(R.id.lnSlideShowVideoLand)?.toGone()
                }
                if (slideData.title.isNotEmpty()) {
                    v.findViewById<VerticalTextView>(R.id.tvItemSlideShowVideoTitleLand)?.toVisible()
                    v.findViewById<VerticalTextView>(R.id.tvItemSlideShowVideoTitleLand)?.text = slideData.title
                }

                if (slideData.subTitle.isNotEmpty()) {
                    v.findViewById<VerticalTextView>(R.id.tvItemSlideShowVideoSubTitleLand)?.toVisible()
                    v.findViewById<VerticalTextView>(R.id.tvItemSlideShowVideoSubTitleLand)?.text =
                        Html.fromHtml(slideData.subTitle, Html.FROM_HTML_MODE_LEGACY)
                }
                if (showDelete == true) {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenuLand)?.toVisible()
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenuLand)?.setOnClickListener {
                        onClick?.invoke(
                            v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenuLand),
                            CallBackData(data = slideData),
                            ActionClick.REQUEST_DELETE_MEDIA
                        )
                    }
                } else {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoMenuLand)?.toGone()
                }


                // The download icon uses the same id and rule as in the portrait holder.
                if (checkDownloadImage(slideData.path)) {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu)?.toVisible()
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu)?.setOnClickListener {
                        onClick?.invoke(
                            v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu),
                            CallBackData(data = slideData),
                            ActionClick.REQUEST_DOWNLOAD_IMAGE
                        )
                    }
                } else {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu)?.toGone()
                }


                v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowVideoCloseLand)?.setOnClickListener {
                    this@ItemHolderSlideVideoLand.release()
                    onClick?.invoke(v, CallBackData(data = slideData), ActionClick.REQUEST_CLOSE_SLIDE_SHOW)
                }
                uri = Uri.parse(slideData.path)

                // Landscape player: swap screen width and height
                v.findViewById<PlayerView>(R.id.pvItemSlideShowVideoLand)?.run {
                    `layoutParams`.run {
                        width = ViewExt.getScreenHeight(context)
                    }
                    `layoutParams`.run {
                        height = ViewExt.getScreenWidth(context)
                    }
                }

                // Playback starts only after both the source and the new player size are set.
                play()

                v.findViewById<AppCompatImageView>(R.id.btnVolume)?.setOnClickListener { _ ->
                    helper?.let {
                        if (it.volume > 0f) {
                            it.volumeInfo = VolumeInfo(true, 0f)
                            v.findViewById<AppCompatImageView>(R.id.btnVolume)?.setImageResource(R.drawable.ic_volume_off_post)
                        } else {
                            it.volumeInfo = VolumeInfo(false, 1f)
                            v.findViewById<AppCompatImageView>(R.id.btnVolume)?.setImageResource(R.drawable.ic_volume_off_post)
                        }
                    }
                }


                // This holder shows the exit icon instead. The same REQUEST_FULL_SLIDE_SHOW flips
                // isFull back and returns videos to VIDEO.
                v.findViewById<AppCompatImageButton>(R.id.btnFullScreen)?.setBackgroundResource(R.drawable.ic_round_fullscreen_exit)


                v.findViewById<AppCompatImageButton>(R.id.btnFullScreen)?.setOnClickListener { _ ->

                    onClick?.invoke(v, CallBackData(data = slideData), ActionClick.REQUEST_FULL_SLIDE_SHOW)
                }
            }
        }
    }


    /**
     * Image page backed by a ZoomImageView. Closing from it comes from swipe-to-dismiss, or from
     * the view-level close button that refreshList shows when the first slide is an image.
     */
    inner class ItemHolderSlideImage(v: View) : CoreAdapter.CoreViewHolder(v) {

        fun onBindImage(
            slideData: SlideData,
            position: Int,
            size: Int,
            onClick: ((View, CallBackData?, ActionClick) -> Unit)?
        ) {
            val imgMain: ZoomImageView = itemView.findViewById(R.id.imgItemSlideShowImg)
            imgMain.loadImage(slideData.path) {

            }

            itemView.let { v ->
                if (slideData.title.isEmpty() && slideData.subTitle.isEmpty()) {
                    v.findViewById<LinearLayoutCompat>(R.id.lnSlideShowImage).toGone()
                } else {
                    v.findViewById<LinearLayoutCompat>(R.id.lnSlideShowImage).toVisible()
                }
                if (slideData.title.isNotEmpty()) {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowImgTitle).toVisible()
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowImgTitle).text = slideData.title

                } else {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowImgTitle).toGone()
                }

                if (slideData.subTitle.isNotEmpty()) {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowImgSubTitle).toVisible()
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowImgSubTitle).text =
                        Html.fromHtml(slideData.subTitle, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    v.findViewById<AppCompatTextView>(R.id.tvItemSlideShowImgSubTitle).toGone()
                }

                if (showDelete == true) {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu).toVisible()
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu).setOnClickListener {
                        onClick?.invoke(
                            v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu),
                            CallBackData(data = slideData),
                            ActionClick.REQUEST_DELETE_MEDIA
                        )
                    }
                } else {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu).toGone()
                }


                // This runs after the delete block and sets up the same button. When a download
                // applies, its click listener replaces the delete one; otherwise delete's setup stays.
                if (checkDownloadImage(slideData.path)) {
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu).toVisible()
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu).setOnClickListener {
                        onClick?.invoke(
                            v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu),
                            CallBackData(data = slideData),
                            ActionClick.REQUEST_DOWNLOAD_IMAGE
                        )
                    }
                } else if (showDelete != true) {
                    // The shared icon is hidden only when neither delete nor download applies. For
                    // example, with showDelete true and a web URL that is not yet downloaded while
                    // showDownload is true, the icon stays visible with the download listener, so
                    // a tap opens the popup with only the download item.
                    v.findViewById<ViewIconTouch>(R.id.imgItemSlideShowImgMenu).toGone()
                }

                // Swipe-to-dismiss closes the whole slide show, and paging is held back while the
                // image is zoomed. A completed swipe sends the close request with an empty
                // CallBackData.
                imgMain.setSwipeToDismissEnabled(true)
                imgMain.setDisallowPagingWhenZoomed(true)
                imgMain.setOnDismiss {
                    Log.d("ItemHolderSlideImage", "imgItemSlideShowImg?.onDismiss")
                    onClick?.invoke(v, CallBackData(), ActionClick.REQUEST_CLOSE_SLIDE_SHOW)
                }
            }
        }
    }

    /**
     * True only when all three hold: url is a web link, no file with the name taken from url is
     * recorded as downloaded, and downloads are allowed. A null url is checked as an empty string.
     * For example, with showDownload true, a web URL not yet downloaded gives true, and the same
     * URL after its download gives false.
     */
    private fun checkDownloadImage(url: String?): Boolean {
        return AppConstants.isWebUrlLink(url ?: "") && !FileKUtils.isChatDownloaded(
        FileKUtils.getFileNameFromUrl(
            url ?: ""
        )) && showDownload == true
    }

}
