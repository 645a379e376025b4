package app.deli.com.snapble.ui.main.act_main.view

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.CustomToastBottomView
import app.deli.com.snapble.ui.main.my_profile_edit_info.custom.TypeToastBottomView
import app.deli.com.snapble.ui.main.my_profile_notification.custom.CustomNotificationView
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.VideoUtil
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import com.ncapdevi.fragnav.FragNavController
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector,
    FragNavController.TransactionListener, FragNavController.RootFragmentListener {

    /**
     * Upload state lives in the companion object, so it is shared by every MainActivity instance
     * in the process rather than held per screen.
     */
    companion object {
        private var currentUploadAlbumId: String? = null
        private var currentUploadLocalData: MutableList<LocalMediaData>? = null
    }

    @Inject
    lateinit var presenter: MainPresenter<IMainView, IMainInteractor>

    private var localMedia: MutableList<LocalMediaData> = mutableListOf()
    private var localMediaThumb: MutableList<LocalMediaData> = mutableListOf()


    fun startUploadAlbum(isDisplay: Boolean) {
        Log.d("MainActivity", "startUploadAlbum :: albumId $currentUploadAlbumId :: ${currentUploadLocalData?.size}")
        // Nothing happens unless both an album id and at least one pending item exist.
        if(!currentUploadAlbumId.isNullOrEmpty() && !currentUploadLocalData.isNullOrEmpty()) {
            showUploadFab(isDisplay)
            // An explicit iterator lets over-limit items be removed while looping without a
            // ConcurrentModificationException.
            val iter = currentUploadLocalData?.iterator()
            while (iter?.hasNext() == true) {
                val data = iter.next()
                if (data.uploadStatus != ConstantsValue.UploadStatus.LIMIT_SIZE.value) {
                    if (data.type == ConstantsValue.FileType.VIDEO.value) {
                        // Video items upload inside a coroutine, so their requests start after the
                        // loop has finished with the image items.
                        lifecycleScope.launch {
                            // If no thumbnail is produced, the path is the empty string.
                            val thumbUrl = VideoUtil.getVideoThumbnail(this@MainActivity, data.path) ?: ""
                            Log.d("MainActivity","Thumb url : $thumbUrl")
                            // The thumbnail upload works on a copy whose type and path are
                            // changed, so data still describes the video for the upload that
                            // follows.
                            data.copy().apply {
                                type = ConstantsValue.FileType.VIDEO_THUMB.value
                                path = thumbUrl
                                presenter.pServerUploadFileMedia(this@MainActivity, File(path), this)
                            }
                            presenter.pServerUploadFileMedia(this@MainActivity, File(data.path), data)
                        }
                    } else {
                        presenter.pServerUploadFileMedia(this, File(data.path), data)
                    }
                } else {
                    iter.remove()
                }
            }
            // If every pending item was over the size limit, nothing is uploading and the FAB is
            // hidden again.
            if (currentUploadLocalData == null || currentUploadLocalData?.isEmpty() == true) {
                showUploadFab(false)
            }
        }
    }

    fun handleRemoveUpload(localMedia: LocalMediaData) {
        if (currentUploadLocalData != null && currentUploadLocalData!!.size > 0) {
            // Every pending entry with the same _id is removed, not just the first.
            currentUploadLocalData?.removeIf { it._id == localMedia._id }
            if (currentUploadLocalData == null || currentUploadLocalData!!.isEmpty()) {
                showUploadFab(false)
            } else {
                // A removal can make the collected batch equal to the remaining count, so the
                // batch check is run again.
                addMediaToAlbum()
            }
        }
    }

    private fun addMediaToAlbum(){
        // A batch goes to the album once 5 items are collected, or once it holds as many items as
        // are still pending; for example, 3 pending uploads with 3 collected are sent together.
        if((localMedia.size == 5 || localMedia.size == (currentUploadLocalData?.size ?: 0))){
            if(localMediaThumb.size > 0) {
                Log.d("MainActivity","Thumb ${Gson().toJson(localMediaThumb)}")
                val iter = localMediaThumb.iterator()
                while (iter.hasNext()){
                    val data = iter.next()
                    // Each thumbnail is copied onto the media item with the same _id and then
                    // dropped; thumbnails with no match stay queued for a later batch.
                    localMedia.withIndex().find { it.value._id == data._id }?.let {
                        localMedia[it.index].uploadThumbImage = data.uploadThumbImage
                        iter.remove()
                    }
                }
            }
            Log.d("MainActivity","localMediaThumb :: ${localMediaThumb.size}")
            presenter.pServerAddListMediaToAlbum(currentUploadAlbumId ?: "", localMedia)
            // A fresh list is assigned rather than clearing this one, so the list handed to the
            // presenter keeps its contents.
            localMedia = ArrayList()
        }
    }

    /**
     * This must be assigned before an auto-hiding notification is shown; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handlerNoti: Handler
    //handle notification
    fun showNotificationViewWithAutoHide(
        type: TypeNotificationView,
        url: String? = null,
        title: String? = null,
        description: String? = null,
        callback: () -> Unit
    ) {
        showNotificationView(type, url, title, description, callback)
        defaultDelayShowNoti {
            hideNotificationToast()
        }
    }

    fun showNotificationView(
        type: TypeNotificationView,
        url: String? = null,
        title: String? = null,
        description: String? = null,
        callback: () -> Unit
    ) {
        // The tag marks the single notification view; any existing one is dropped before a new one
        // is added.
        val currentNotification = findViewById<ConstraintLayout>(R.id.mainContainer)?.findViewWithTag<CustomNotificationView>(
            "KEY_CUSTOM_SHOW_NOTIFICATION"
        )
        if (currentNotification != null) {
            // Stops any running hide animation on the old view before it is removed.
            currentNotification.clearAnimation()
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(currentNotification)
        }
        val customView = CustomNotificationView(this)
        customView.tag = "KEY_CUSTOM_SHOW_NOTIFICATION"
        // Click and touch both hide the notification and run the callback.
        customView.onClickListener {
            hideNotificationToast()
            callback.invoke()
        }
        customView.onTouchListener {
            hideNotificationToast()
            callback.invoke()
        }
        customView.setTextDescription(
            title,
            description,
            type
        )
        customView.filterNotiByType(type, url)
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0,
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0
        )
        customView.layoutParams = lp
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(customView)
    }

    /**
     * hide notification
     */
    private fun hideNotificationToast() {
        val currentNotification: CustomNotificationView?
        currentNotification = findViewById<ConstraintLayout>(R.id.mainContainer).findViewWithTag("KEY_CUSTOM_SHOW_NOTIFICATION")
        if (currentNotification != null) {
            val animation1: Animation = AnimationUtils.loadAnimation(
                currentNotification.context,
                R.anim.transition_to_top
            )
            // The view is not removed here; the animation listener receives it for handling once
            // the animation ends.
            currentNotification.startAnimation(animation1)
            animation1.setAnimationListener(
                HideNotificationToastAnimationListener(
                    lCurrentNotification = currentNotification
                )
            )
        }
    }

    override fun vOnOpenSettingDialog(result: Any?) {
        Log.d("PERMISSION", "vOnOpenSettingDialog result= $result")
        DialogKUtil.showPermissionDenyDialog(this, result)
    }

    fun shareProfileExternal(param: ShareDataRequest.ShareProfileParam) {
        vOpenFragmentShare()
        defaultDelayAction(action = ShareProfileExternalAction(param, this))
    }

    fun shareGroupExternal(param: ShareDataRequest.ShareProfileParam) {
        processDisplayNewSharingConnect(
            SharingConnectModel(
                null,
                param.name,
                param.avatar,
                "",
                ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_GROUP.type,
                ChatRequest.AttachmentParam(wopId = param.id),
            ), TypeListGeneralOptionChild.ITEM_LIST_SHARE_CONNECTS_EXTERNAL_ONLY
        )
    }

    fun showToastViewWithAutoHide(type: TypeToastBottomView, description: String) {
        showToastView(type, description)
        defaultDelayRefreshViews {
            hideToastView()
        }
    }

    /**
     * Method show toastView bottom
     */
    private fun showToastView(type: TypeToastBottomView, description: String) {
        // Only one bottom toast is kept; an existing one with this tag is removed first.
        val currentToast = findViewById<ConstraintLayout>(R.id.mainContainer).findViewWithTag<CustomToastBottomView>(
            "KEY_CUSTOM_SHOW_TOAST"
        )
        if (currentToast != null) {
            findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(currentToast)
        }
        val customView = CustomToastBottomView(this)
        customView.tag = "KEY_CUSTOM_SHOW_TOAST"
        customView.displayToastView(
            description,
            type
        )
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0,
            this@MainActivity.resources.getDimension(R.dimen._8sdp).toInt(), 0
        )
        // ConstraintSet addresses views by id, so the toast needs a generated id before it can be
        // constrained.
        customView.id = View.generateViewId()
        customView.layoutParams = lp
        findViewById<ConstraintLayout>(R.id.mainContainer)?.addView(customView)
        // The set is cloned after addView so that it includes the new toast.
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mainContainer))
        // Pins the toast's bottom to the container's bottom with a 30 px margin.
        constraintSet.connect(
            customView.id, ConstraintSet.BOTTOM,
            findViewById<ConstraintLayout>(R.id.mainContainer).id, ConstraintSet.BOTTOM, 30
        )
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.mainContainer))
    }

    /**
     * Method hide toastView bottom
     */
    private fun hideToastView() {
        val currentNotification: CustomToastBottomView?
        currentNotification = findViewById<ConstraintLayout>(R.id.mainContainer).findViewWithTag("KEY_CUSTOM_SHOW_TOAST")
        findViewById<ConstraintLayout>(R.id.mainContainer)?.removeView(currentNotification)
    }

    //////////////////////////////Delay Action////////////////////////////

    private fun defaultDelayShowNoti(callback: () -> Unit) {
        // Clearing every pending message means a new notification restarts the 3000 ms timer, and
        // an earlier hide never fires early.
        handlerNoti.removeCallbacksAndMessages(null)
        handlerNoti.postDelayed(
            {
                callback.invoke()
            }, 3000
        )
    }
}
