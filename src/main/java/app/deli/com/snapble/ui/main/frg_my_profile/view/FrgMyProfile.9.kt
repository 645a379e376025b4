package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log
import kotlinx.android.synthetic.main.frg_my_profile.*

class FrgMyProfile: FrgCoreNewDetailPost(), IFrgMyProfileView {
    // Set to true by the popup's delete and edit items; nothing here sets it back to false.
    internal var isModifiedProfile = false

    private fun closeSelectImage() {
        showBottom()
        vProSelectImage?.resetAll()
        vProSelectImage?.let { slideUpInVisible(it, container) }
    }

    internal fun openSelectImageLocal() {
        hideBottom()
        // The end-of-transition action goes to the same handler as the picker's own actions, so
        // the action constant must tell them apart.
        vProSelectImage?.let { slideUpVisible(it, container, ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION) {v, call, act ->
            handleActionForLocalSelectImage(call, act)
        } }
        // Avatar picking allows one image only; the image-video picker below allows up to 50 items
        // of any media type.
        vProSelectImage?.setSingle(true)
        vProSelectImage?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        vProSelectImage?.initMediaLocalView(lifecycleScope) { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    internal fun openSelectImageVideoLocal() {
        hideBottom()
        vProSelectImage?.let { slideUpVisible(it, container, ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION) {v, call, act ->
            handleActionForLocalSelectImage(call, act)
        } }
        vProSelectImage?.setSingle(false)
        vProSelectImage?.setLimitSelect(50)
        vProSelectImage?.setSelectType(ConstantsValue.MediaSelectType.ALL)
        vProSelectImage?.initMediaLocalView(lifecycleScope) { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    private fun openCropAvatar() {
        hideBottom()
        vFrgMyProCropAvatar?.let { slideUpVisible(it, container, ActionClick.ACTION_OPEN_CROP_AVATAR) { v, call, act ->  
            handleActionForLocalSelectImage(call, act)
        } }
        vFrgMyProCropAvatar?.setListener { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    private fun closeCropAvatar() {
        showBottom()
        vFrgMyProCropAvatar?.let {  slideUpInVisible(it, container) }
        vFrgMyProCropAvatar?.clearAll()
    }

    private fun closeCropCover() {
        showBottom()
        vFrgMyProCropCover?.clearAll()
        vFrgMyProCropCover?.let { slideUpInVisible(it, container) }
    }

    internal fun openCropCover() {
        hideBottom()
        vFrgMyProCropCover?.let { slideUpVisible(it, container, ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION) { v, call, act ->
            handleActionForLocalSelectImage(call, act)
        } }
        vFrgMyProCropCover?.refreshView(lifecycleScope) { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
        vFrgMyProCropCover?.getLocalMediaView()?.hideBack()
    }

    private fun closeCropCoverAlbum() {
        showBottom()
        vFrgMyProCropCoverAlbum?.clearAll()
        vFrgMyProCropCoverAlbum?.let { slideUpInVisible(it, container) }
    }

    internal fun openCropCoverAlbum() {
        hideBottom()
        // The album panel's end-of-transition action goes to the album handler, but actions inside
        // the view go to the local-image handler.
        vFrgMyProCropCoverAlbum?.let { slideUpVisible(it, container, ActionClick.ACTION_END_TRANSITION_ALBUM) { v, call, act ->
            handleSelectAlbum(call, act)
        } }
        vFrgMyProCropCoverAlbum?.refreshView { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    // MenuBuilder and MenuPopupHelper are restricted AppCompat classes, so lint must be suppressed
    // to build the popup directly.
    @SuppressLint("RestrictedApi")
    private fun showPopupMenu(menuId: Int, v: View, data: CallBackData) {

        // The themed wrapper is shared by the builder, inflater and helper so menu items and popup
        // take the same style.
        val wrapper: Context = ContextThemeWrapper(context, R.style.popup_menu_themes)
        val menuBuilder = MenuBuilder(wrapper)
        val inflater = MenuInflater(wrapper)
        inflater.inflate(menuId, menuBuilder)
        // The false argument keeps all items in the popup rather than only overflow items, and the
        // style attribute 0 lets the style resource alone set the look.
        val optionsMenu = MenuPopupHelper(wrapper, menuBuilder, v, false, 0, R.style.popup_menu_themes)
        optionsMenu.setGravity(Gravity.END)
        optionsMenu.show()
        // Album, posted and unposted menus share one handler, so each branch groups matching item
        // ids from all three menus.
        menuBuilder.setCallback(object : MenuBuilder.Callback{
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                Log.d("FrgOtherProfile", "onMenuItemSelected :: " + item.itemId)
                when (item.itemId) {
                    R.id.menuItemFrgMyAlDelete, R.id.menuItemFrgMyProPostOnDelete, R.id.menuItemFrgMyProPostOffDelete -> {
                        // Only delete and edit mark the profile as modified; the notification
                        // toggle leaves the flag unchanged.
                        isModifiedProfile = true
                        displayDialogDelete(data)
                    }
                    R.id.menuItemFrgMyAlEdit, R.id.menuItemFrgMyProPostOnEdit , R.id.menuItemFrgMyProPostOffEdit -> {
                        isModifiedProfile = true
                        doingActionClick(data, action = ActionClick.ACTION_MY_PROFILE_MENU_EDIT)
                    }
                    R.id.menuItemFrgMyProPostOffNoti, R.id.menuItemFrgMyProPostOnNoti -> {
                        displayDialogOnOff(data)
                    }
                    else -> {}
                }
                // Returning true consumes every selection, including ids that no branch handles.
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {

            }
        })

        optionsMenu.show()
    }

    private fun displayDialogDelete(callback: CallBackData) {
        setDialog(generateCustomDialog(R.layout.view_dialog_delete))
        dialog?.apply {
            show()
            setCancelable(true)
            val tvTitle: AppCompatTextView? = findViewById(R.id.tvAlbumDeleCancel)
            val tvOk: AppCompatTextView? = findViewById(R.id.tvAlbumDeleOk)
            tvTitle?.setOnClickListener {
                dialog?.dismiss()
            }
            tvOk?.setOnClickListener {
                dialog?.dismiss()
            }

        }
    }
}
