/*
 * Shows comment action sheets, comment popup menus, and permission and delete dialogs through
 * static helpers on a companion object. Alert dialogs are built by generateCustomDialog and stored
 * in the shared `dialog` field. Building a new one first dismisses the one already stored, so a
 * later call replaces an open dialog. The permission flows take a PermissionResult and turn its
 * forever-denied permission names into display data or system labels, and their OK buttons call
 * goToSettings. The sheet and menu choices go back to the caller through a listener that receives
 * the original view, the CallBackData and an ActionClick value.
 */
package app.deli.com.snapble.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.ui.custom.deny_permission.DenyPermissionView
import app.deli.com.snapble.ui.custom.deny_permission.PermissionData

import com.github.florent37.runtimepermission.PermissionResult
import com.github.dhl.linkablelog.Log
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

/**
 * Stateless apart from the companion's `dialog` field, so every caller shares the same tracked
 * dialog.
 */
class DialogKUtil {

    companion object {
        /**
         * Used as the log tag when a popup menu item is selected.
         */
        const val TAG = "DialogKUtil"
        /**
         * Holds the alert dialog most recently built by generateCustomDialog. The dialogs' own
         * buttons set it back to null when they dismiss, and generateCustomDialog dismisses
         * whatever is still stored before it replaces it.
         */
        private var dialog: AlertDialog? = null

        /**
         * Inflates the comment action layout into a BottomSheetDialog built from the anchor view's
         * context. Edit reports ACTION_EDIT_INTERNAL and delete reports ACTION_DELETE_COMMENT,
         * each with the same view and data that were passed in. The sheet is never stored in
         * `dialog`, so generateCustomDialog does not dismiss it.
         */
        fun showBottomSheetComment(view: View, data: CallBackData?, listener: (view: View, data: CallBackData?, actionType: ActionClick) -> Unit?) {
            val dialogBottomSheet = BottomSheetDialog(view.context!!)
            val viewSheet = LayoutInflater.from(view.context)
                .inflate(R.layout.layout_bottom_sheet_action_comment, null)
            // The sheet is only shown and wired when inflation returned a view; otherwise the call
            // does nothing.
            if (viewSheet != null) {
                dialogBottomSheet.setContentView(viewSheet)
                dialogBottomSheet.show()
                // Set after show(); it affects the later dismiss() calls made from the item
                // handlers.
                dialogBottomSheet.setDismissWithAnimation(true)

                val itemMenuEdit = viewSheet?.findViewById<CustomItemMenuProfile>(R.id.cipActionEdit)
                val itemMenuDelete =
                    viewSheet?.findViewById<CustomItemMenuProfile>(R.id.cipActionDelete)

                itemMenuEdit?.defineActionClickItemMenuProfile {
                    // The sheet is dismissed before the listener runs, so anything the listener
                    // opens, such as a delete confirmation, is not shown under the sheet.
                    dialogBottomSheet.dismiss()
                    listener.invoke(view, data, ActionClick.ACTION_EDIT_INTERNAL)
                }

                itemMenuDelete?.defineActionClickItemMenuProfile {
                    dialogBottomSheet.dismiss()
                    listener.invoke(view, data, ActionClick.ACTION_DELETE_COMMENT)
                }
            }
        }

        /**
         * Does nothing unless result is a PermissionResult that yields at least one entry from
         * createPermissionList. Only the first entry is shown. For example, if CAMERA and
         * RECORD_AUDIO were both denied forever, only the camera entry is displayed, and if only
         * CALL_PHONE was denied the list is empty and no dialog appears.
         */
        fun showPermissionDenyDialog(context: Context, result: Any?) {

            if (result is PermissionResult) {
                val permissionList = createPermissionList(context, result)

                if (permissionList.size > 0) {
                    // Passes MyDialogTheme instead of the builder's default MyAlertDialogTheme.
                    dialog = generateCustomDialog(
                        context,
                        R.layout.layout_dialog_permission,
                        R.style.MyDialogTheme
                    )
                    dialog?.let { dialogQ ->
                        dialogQ.show()

                        val permissionView =
                            dialogQ.findViewById<DenyPermissionView>(R.id.permissionView)

                        // Cancel dismisses the dialog and clears the field. OK dismisses it and
                        // opens the app's settings through the same PermissionResult. Any other
                        // action type is ignored.
                        permissionView?.setUpView(permissionList[0]) {
                            view: View,
                            data: CallBackData?,
                            actionType: ActionClick ->
                            if (actionType == ActionClick.ACTION_DIALOG_CANCEL) {
                                dialogQ.dismiss()
                                dialog = null
                            }
                            if (actionType == ActionClick.ACTION_DIALOG_OK) {
                                dialogQ.dismiss()
                                result.goToSettings()
                            }
                        }
                    }
                }

            }
        }

        /**
         * Builds the message as the opening string, a space, each forever-denied permission's
         * system label followed by ", ", and then the closing string. For example, camera and
         * microphone denials give "<opening> Camera, Microphone, <closing>". If foreverDenied is
         * empty, only the two strings and the space remain. The labels are looked up before any
         * dialog is created, so a NameNotFoundException leaves the current dialog untouched.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun showGotoSettingDialog(context: Context, result: Any?) {
            if (result is PermissionResult) {

                val builder = StringBuilder(context!!.getString(R.string.lb_open_setting_content))
                    .append(" ")
                val permission = result.foreverDenied
                for (s in permission) {
                    builder.append(convertPermissionString(context, s)).append(", ")
                }
                builder.append(context.getString(R.string.lb_open_setting_content_part))

                // Uses the default MyAlertDialogTheme because no style is passed.
                dialog = generateCustomDialog(context, R.layout.layout_dialog_go_to_setting)
                dialog?.let { dialogSetting ->
                    dialogSetting.show()

                    val tvCancel =
                        dialogSetting.findViewById<AppCompatTextView>(R.id.tvDialogGotoSettingCancel)
                    val tvOk =
                        dialogSetting.findViewById<AppCompatTextView>(R.id.tvDialogGotoSettingOk)
                    val tvContent =
                        dialogSetting.findViewById<AppCompatTextView>(R.id.tvDialogGotoSettingContent)
                    tvContent?.let { tv ->
                        tv.text = builder
                    }
                    // Both buttons dismiss the dialog and clear the field. Only OK goes on to open
                    // settings.
                    tvCancel?.setOnClickListener {
                        dialogSetting.dismiss()
                        dialog = null
                    }
                    tvOk?.setOnClickListener {
                        dialogSetting.dismiss()
                        dialog = null
                        result.goToSettings()
                    }
                }
            }
        }

        // Dismisses any dialog currently shown and builds a borderless, cancelable one.
        private fun generateCustomDialog(
            context: Context?,
            idLayout: Int,
            style: Int? = null
        ): AlertDialog? {

            val builder = if (context == null)
                null
            else
                androidx.appcompat.app.AlertDialog.Builder(
                    context!!,
                    style ?: R.style.MyAlertDialogTheme
                )
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(idLayout, null)
            builder?.setView(view)
            // The earlier dialog is dismissed and cleared before the new one is assigned, so two
            // tracked dialogs are never open at once.
            dialog?.let {
                it.dismiss()
                dialog = null
            }
            dialog = builder?.create()
            dialog?.let { dialog ->
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // Drops the title bar. Together with the transparent window background below, the
                // inflated layout supplies the dialog's whole visible frame.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                return dialog
            }
            return null
        }

        /**
         * Asks PackageManager for the permission's PermissionInfo and returns its label for
         * display. A name the system does not know throws NameNotFoundException to the caller.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        private fun convertPermissionString(
            context: Context,
            permission: String
        ): String {
            val packageManager = context.packageManager
            val permissionInfo = packageManager.getPermissionInfo(
                permission,
                PackageManager.GET_META_DATA
            )
            return permissionInfo.loadLabel(packageManager).toString()
        }

        /**
         * okAction runs only after OK, once the dialog has been dismissed and the field cleared.
         * Cancel only dismisses.
         */
        fun showDeleteDiaLog(context: Context, okAction: () -> Unit) {
            dialog = generateCustomDialog(context, R.layout.view_dialog_delete)
            dialog?.let { dialogDelete ->
                dialogDelete.show()
                val tvCancel = dialogDelete.findViewById<AppCompatTextView>(R.id.tvAlbumDeleCancel)
                val tvOk = dialogDelete.findViewById<AppCompatTextView>(R.id.tvAlbumDeleOk)
                tvCancel?.setOnClickListener {
                    dialogDelete.dismiss()
                    dialog = null
                }
                tvOk?.setOnClickListener {
                    dialogDelete.dismiss()
                    dialog = null
                    okAction.invoke()
                }
            }
        }

        fun showMyEditMenu(
            context: Context,
            view: View,
            data: CallBackData?,
            listener: (view: View, data: CallBackData?, actionType: ActionClick) -> Unit?
        ) {
            // The copy text is fixed when the menu opens. It is the description of CommentData or
            // ReplyData, and it is an empty string when data is null, is of another type, or has
            // no description.
            var myText = ""
            if (data?.data != null && data.data is CommentData)
                myText = data.data.description ?: ""
            if (data?.data != null && data.data is ReplyData)
                myText = data.data.description ?: ""
            // The themed wrapper is used by the builder, the inflater and the popup helper, so the
            // menu and its items take popup_menu_themes. The popup is anchored to the view with
            // START gravity.
            val wrapper = ContextThemeWrapper(context, R.style.popup_menu_themes)
            val menuBuilder = MenuBuilder(wrapper)
            val inflater = MenuInflater(wrapper)
            inflater.inflate(R.menu.my_comment_menu, menuBuilder)
            val optionsMenu = MenuPopupHelper(wrapper, menuBuilder, view, false, 0, R.style.popup_menu_themes)
            optionsMenu.gravity = Gravity.START
            optionsMenu.show()
            // The callback is attached after show(), but items are only selected by later user
            // taps.
            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    Log.d(DialogKUtil.TAG, "onMenuItemSelected :: ${item.itemId}")
                    // Copy writes the text to the clipboard and shows a toast. Edit and delete are
                    // passed to the listener with the same ActionClick values as the bottom sheet.
                    // The method returns true for every item, including any that are not matched.
                    when(item.itemId){
                        R.id.commentMenuCopy ->{
                            StringExt.copyTextToClipBoard(context, myText)
                            Toast.makeText(context, context.getString(R.string.lb_title_chat_modified_copy), Toast.LENGTH_SHORT).show()
                        }
                        R.id.commentMenuEdit ->{
                            listener.invoke(view, data, ActionClick.ACTION_EDIT_INTERNAL)
                        }
                        R.id.commentMenuDelete ->{
                            listener.invoke(view, data, ActionClick.ACTION_DELETE_COMMENT)
                        }
                    }
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {

                }

            })
        }

        /**
         * Builds the same themed popup from other_comment_menu and handles only the copy item.
         * Unlike showMyEditMenu, the text is read from data when the item is selected, not when
         * the menu opens.
         */
        fun showOtherEditMenu(
            context: Context,
            view: View,
            data: CallBackData?,
            listener: (view: View, data: CallBackData?, actionType: ActionClick) -> Unit?
        ) {
            val wrapper = ContextThemeWrapper(context, R.style.popup_menu_themes)
            val menuBuilder = MenuBuilder(wrapper)
            val inflater = MenuInflater(wrapper)
            inflater.inflate(R.menu.other_comment_menu, menuBuilder)
            val optionsMenu = MenuPopupHelper(wrapper, menuBuilder, view, false, 0, R.style.popup_menu_themes)
            optionsMenu.gravity = Gravity.START
            optionsMenu.show()
            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    Log.d(DialogKUtil.TAG, "onMenuItemSelected :: ${item.itemId}")
                    if(item.itemId == R.id.commentMenuOtherCopy){
                        // Only CommentData or ReplyData supplies text here. For anything else,
                        // myText is null when it is passed to copyTextToClipBoard.
                        val myText =  (data?.data as? CommentData)?.description ?: (data?.data as? ReplyData)?.description
                        StringExt.copyTextToClipBoard(context, myText)
                        Toast.makeText(context, context.getString(R.string.lb_title_chat_modified_copy), Toast.LENGTH_SHORT).show()
                    }
                    // Reports every selection as handled, whether or not it was the copy item.
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {

                }

            })
        }

        /**
         * Maps each forever-denied permission name to PermissionData, keeping the order in which
         * they were denied. Names not listed here, and CALL_PHONE, add nothing, so the result can
         * be shorter than foreverDenied or empty, while a repeated name adds a repeated entry.
         */
        fun createPermissionList(
            context: Context,
            result: PermissionResult
        ): List<PermissionData> {
            val permissionList = ArrayList<PermissionData>()
            for (permission in result.foreverDenied) {

                when (permission) {
                    "android.permission.ACCESS_FINE_LOCATION" -> {
                        // perDescr fills lb_permission_descr with the permission's display name.
                        // Location has no sub-description.
                        permissionList.add(
                            PermissionData(
                                perName = context.getString(R.string.lb_per_location),
                                perImage = R.drawable.ic_location_per,
                                perDescr = kotlin.String.format(Locale.getDefault(), context.getString(
                                                                    R.string.lb_permission_descr), context.getString(
                                    R.string.lb_per_location)),
                                perDescrSub = null
                            )
                        )
                    }
                    // No entry is listed for this permission.
                    "android.permission.CALL_PHONE" -> {
                    }
                    "android.permission.CAMERA" -> {
                        // perDescrSub fills lb_permission_descr_sub with the display name and a
                        // second string, here the picture/video label.
                        permissionList.add(
                            PermissionData(
                                perName = context.getString(R.string.lb_choose_camera),
                                perImage = R.drawable.ic_camera_per,
                                perDescr = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr), context.getString(
                                    R.string.lb_choose_camera)),
                                perDescrSub = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr_sub), context.getString(
                                    R.string.lb_choose_camera), context.getString(
                                    R.string.lb_picture_video))
                            )
                        )
                    }
                    "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                        // The sub-description uses the memory name and the memory-use string as
                        // its two arguments.
                        permissionList.add(
                            PermissionData(
                                perName = context.getString(R.string.lb_per_memory),
                                perImage = R.drawable.ic_memory_per,
                                perDescr = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr), context.getString(
                                    R.string.lb_per_memory)),
                                perDescrSub = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr_sub), context.getString(
                                    R.string.lb_per_memory), context.getString(
                                    R.string.lb_per_memory_use))
                            )
                        )
                    }
                    "android.permission.RECORD_AUDIO" -> {
                        // Both arguments of the sub-description are lb_per_record.
                        permissionList.add(
                            PermissionData(
                                perName = context.getString(R.string.lb_per_record),
                                perImage = R.drawable.ic_microphone_per,
                                perDescr = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr), context.getString(
                                    R.string.lb_per_record)),
                                perDescrSub = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr_sub), context.getString(
                                    R.string.lb_per_record), context.getString(
                                    R.string.lb_per_record))
                            )
                        )
                    }

                    "android.permission.READ_CONTACTS" -> {
                        // Contacts gets a main description but no sub-description, like location.
                        permissionList.add(
                            PermissionData(
                                perName = context.getString(R.string.lb_per_contact),
                                perImage = R.drawable.ic_contact_per,
                                perDescr = kotlin.String.format(Locale.getDefault(), context.getString(
                                    R.string.lb_permission_descr), context.getString(
                                    R.string.lb_per_contact)),
                                perDescrSub = null
                            )
                        )
                    }
                }
            }
            // Returned as a read-only List view of the ArrayList, which showPermissionDenyDialog
            // checks for emptiness before indexing element 0.
            return permissionList
        }
    }

}
