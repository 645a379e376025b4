package app.deli.com.snapble.ui.main.act_main.main_extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.util.constants.AppConstants

/**
 * Runs the callback on the fragment on top of the current tab, if there is one.
 */
fun MainActivity.handleCurrentFragment(callback: (Fragment) -> Unit) {
    getFragNavController().currentFrag?.let(callback)
}

/**
 * The bottom bar: each tab button switches to its tab, the camera button starts a new post.
 */
fun MainActivity.handleListeners() {
    listOf(
        R.id.btn_menu_bottom_newfeeds,
        R.id.btn_menu_bottom_explore,
        R.id.btn_menu_bottom_chat,
        R.id.btn_menu_bottom_profile
    ).forEachIndexed { index, id ->
        findViewById<View>(id)?.setOnClickListener { switchTabMain(index, false) }
    }
    findViewById<View>(R.id.btn_menu_bottom_camera)?.setOnClickListener {
        // The photo's result goes to create-post by this type; the post has no event.
        AppConstants.updateSelectedEvent(null)
        AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO)
        openCameraForNewPost()
    }
}

private fun MainActivity.handleStatusTab(id: Int, isSelected: Boolean, callback: () -> Unit) {
    findViewById<View>(id)?.isSelected = isSelected
    if (isSelected) callback()
}

/**
 * Marks the tab's button selected or not; callback runs when it is selected.
 */
fun MainActivity.handleStatusNewfeedsTab(isSelected: Boolean, callback: () -> Unit) =
    handleStatusTab(R.id.btn_menu_bottom_newfeeds, isSelected, callback)

fun MainActivity.handleStatusExploreTab(isSelected: Boolean, callback: () -> Unit) =
    handleStatusTab(R.id.btn_menu_bottom_explore, isSelected, callback)

fun MainActivity.handleStatusChatTab(isSelected: Boolean, callback: () -> Unit) =
    handleStatusTab(R.id.btn_menu_bottom_chat, isSelected, callback)

fun MainActivity.handleStatusProfileTab(isSelected: Boolean, callback: () -> Unit) =
    handleStatusTab(R.id.btn_menu_bottom_profile, isSelected, callback)

/**
 * Shows tab index (0 feed, 1 explore, 2 chat, 3 profile) and selects its button. forceRefresh
 * also takes the tab back to its root fragment.
 */
fun MainActivity.handleSwitchTab(index: Int, forceRefresh: Boolean = false) {
    handleStatusNewfeedsTab(index == 0) {}
    handleStatusExploreTab(index == 1) {}
    handleStatusChatTab(index == 2) {}
    handleStatusProfileTab(index == 3) {}
    getFragNavController().switchTab(index)
    if (forceRefresh) getFragNavController().clearStack()
}
