/*
 * Routes the results of activities the main screen launched for picking, capturing or composing
 * media to the fragment that should consume them. handleActionsActivityResults first checks the
 * request code for a file pick, then separately switches on the shared
 * AppConstants.currentTypeUpload value. Most media branches pull a path out of the result with
 * getActivityPathMedia and hand it to a matching fragment type inside handleCurrentFragment.
 * Post-creation and post-editing results either open an editor or preview, or call startPost,
 * which routes by the upload type's enum position.
 */
package app.deli.com.snapble.ui.main.act_main.main_extensions

import android.app.Activity
import android.net.Uri
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.util.UtilK
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.AppConstants.TypeUploadApi.*
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log

/**
 * Calls callback only when the result is RESULT_OK and the KEY_URI_IMAGE extra exists. For
 * example, a canceled result or an intent without that extra produces no call, while an empty
 * string is still delivered, which is why callers test isNotEmpty themselves.
 */
fun getActivityPathMedia(
    param: CoreNavigationActivity.InputMainParam,
    callback: (path: String) -> Unit,
) {
    if (param.resultCode == Activity.RESULT_OK) {
        // The ?. chain turns a missing intent, missing extras or missing key into null instead of
        // throwing.
        val path = param.dataIntent?.extras?.getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name)
        Log.d("TEST", "getActivityPathMedia $path")
        if (path != null) callback(path)
    }
}

/**
 * Both when blocks below run in order for the same param, so a file-pick result is also seen by
 * the currentTypeUpload switch afterwards.
 */
fun MainActivity.handleActionsActivityResults(
    param: CoreNavigationActivity.InputMainParam
) {
    // Any exception from the fragment calls is caught at the end and only logged, so a failure
    // skips the rest of the dispatch for this result without crashing the activity.
    try {
        when {
            param.requestCode == UtilK.PICKFILE_RESULT_CODE && param.resultCode == Activity.RESULT_OK -> {
                // The picked file's URI comes from the intent's data, not from an extra. Only a
                // ChatManagerFragment consumes it, and any other fragment type is ignored.
                param.dataIntent?.data?.let { uri ->
                    handleCurrentFragment {
                        when (it) {
                            is ChatManagerFragment -> it.uploadFile(uri.toString())
                        }
                    }
                }
            }
            else -> {
                Log.d("TEST", "MainActivity onActivityResult typeUploadPhoto=${AppConstants.currentTypeUpload} requestCode=${param.requestCode}")
            }
        }

        // requestCode is not consulted here. Whatever AppConstants.currentTypeUpload holds when
        // the result arrives decides which fragment receives it.
        when (AppConstants.currentTypeUpload) {
            // In the LIB_ user branches the empty-path check covers only the register fragments
            // that call Uri.parse. FrgMyProfile and FrgRegisterSelectImage get the path as is.
            LIB_PHOTO_AVATAR_USER -> {
                getActivityPathMedia(param = param) { path ->
                    handleCurrentFragment {
                        when (it) {
                            is RegisterSelectAvatarFragment -> if (path.isNotEmpty()) it.updateAvatar(Uri.parse(path))
                            is FrgMyProfile -> it.handleReceiveImage(path)
                            is FrgRegisterSelectImage -> it.uploadImageToServer(path)
                        }
                    }
                }
            }
            LIB_PHOTO_COVER_USER -> {
                getActivityPathMedia(param = param) { path ->
                    handleCurrentFragment {
                        when (it) {
                            is RegisterSelectBackgroundFragment -> if (path.isNotEmpty()) it.updateCover(Uri.parse(path))
                            is FrgMyProfile -> it.handleReceiveImage(path)
                            is FrgRegisterSelectImage -> it.uploadImageToServer(path)
                        }
                    }
                }
            }
            LIB_PHOTO_AVATAR_GROUP -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        // An empty path is dropped; otherwise only a DetailGroupChatFragment
                        // reacts.
                        path.isNotEmpty() -> handleCurrentFragment { if (it is DetailGroupChatFragment) it.handleUploadGroupAvatar(path) }
                    }
                }
            }
            LIB_PHOTO_ATTACHMENT_CHAT -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        // The media is tagged IMAGE here and VIDEO in the video branches; the file
                        // type is the only difference between the two.
                        path.isNotEmpty() -> handleCurrentFragment { if (it is ChatManagerFragment) it.uploadMedia(LocalMediaData(path = path, type = ConstantsValue.FileType.IMAGE.value)) }
                    }
                }
            }
            LIB_VIDEO_ATTACHMENT_CHAT -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        path.isNotEmpty() -> handleCurrentFragment {
                            if (it is ChatManagerFragment)
                                it.uploadMedia(LocalMediaData(path = path, type = ConstantsValue.FileType.VIDEO.value))
                        }
                    }
                }
            }
            // Unlike the LIB_ avatar branch, the non-empty check here guards every fragment type.
            PHOTO_AVATAR_USER -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        path.isNotEmpty() -> {
                            handleCurrentFragment {
                                when (it) {
                                    is RegisterSelectAvatarFragment -> it.updateAvatar(Uri.parse(path))
                                    is FrgMyProfile -> it.handleReceiveImage(path)
                                    is FrgRegisterSelectImage -> it.uploadImageToServer(path)
                                }
                            }
                        }
                    }
                }
            }
            PHOTO_COVER_USER -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        path.isNotEmpty() -> {
                            handleCurrentFragment {
                                when (it) {
                                    is RegisterSelectBackgroundFragment -> it.updateCover(Uri.parse(path))
                                    is FrgMyProfile -> it.handleReceiveImage(path)
                                    is FrgRegisterSelectImage -> it.uploadImageToServer(path)
                                }
                            }
                        }
                    }
                }
            }

            PHOTO_AVATAR_GROUP -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        path.isNotEmpty() -> handleCurrentFragment { if (it is DetailGroupChatFragment) it.handleUploadGroupAvatar(path) }
                    }
                }
            }
            PHOTO_ATTACHMENT_CHAT -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        path.isNotEmpty() -> handleCurrentFragment { if (it is ChatManagerFragment) it.uploadMedia(LocalMediaData(path = path, type = ConstantsValue.FileType.IMAGE.value)) }
                    }
                }
            }
            VIDEO_ATTACHMENT_CHAT -> {
                getActivityPathMedia(param = param) { path ->
                    when {
                        path.isNotEmpty() -> handleCurrentFragment {
                            if (it is ChatManagerFragment) it.uploadMedia(LocalMediaData(path = path, type = ConstantsValue.FileType.VIDEO.value))
                        }
                    }
                }
            }

            // resultCode is not checked. A missing intent or a missing KEY_PASS_ACTION_MAIN extra
            // both give null and trigger vOnClickedBack, while any string value is only logged.
            CANCEL_CREATE_POST -> {
                val message = param.dataIntent?.getStringExtra("KEY_PASS_ACTION_MAIN")
                when (message) {
                    null -> vOnClickedBack()
                    else -> Log.d("MainActivity", "handleActionsActivityResults $message")
                }
            }
            // The callback is empty, so these two cases only produce the debug log inside
            // getActivityPathMedia.
            ADD_MEDIA_PHOTO -> {
                getActivityPathMedia(param = param) { }
            }
            ADD_MEDIA_VIDEO -> {
                getActivityPathMedia(param = param) { }
            }
            // Only RESULT_OK with extras proceeds. KEY_IS_NEED_PREVIEW defaults to false, so a
            // result without it goes straight to startPost.
            EDIT_POST_HAS_PHOTO, EDIT_POST_PHOTO_ONLY, NEW_POST_PHOTO_ONLY, NEW_POST_HAS_PHOTO -> {
                when (param.resultCode) {
                    Activity.RESULT_OK -> {
                        param.dataIntent?.extras?.let {
                            when (it.getBoolean(AppConstants.KeyPassData.KEY_IS_NEED_PREVIEW.name, false)) {
                                true -> {
                                    // The editor receives a one-element array. If KEY_URI_IMAGE is
                                    // absent, that element is an empty string rather than null.
                                    vOpenEditorPhoto(arrayOf(it.getString(AppConstants.KeyPassData.KEY_URI_IMAGE.name, "")))
                                }
                                false -> startPost()
                            }
                        }
                    }
                }
            }
            EDIT_POST_HAS_VIDEO, EDIT_POST_VIDEO_ONLY, NEW_POST_VIDEO_ONLY, NEW_POST_HAS_VIDEO -> {
                when (param.resultCode) {
                    Activity.RESULT_OK -> {
                        param.dataIntent?.extras?.let {
                            when (it.getBoolean(AppConstants.KeyPassData.KEY_IS_NEED_PREVIEW.name, false)) {
                                // The whole extras bundle is passed to the preview fragment,
                                // opened from lastTag.
                                true -> openFragmentByTag(lastTag, "PreviewVideoFragment", it, false)
                                false -> startPost()
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    } catch (e: Exception) {
        Log.d("UPLOAD_FILE", "MainActivity onActivityResult error = $e")
    }
}

/**
 * Routing depends on the current upload type's position in its enum, so reordering or inserting
 * TypeUploadApi entries changes where results go. For example, ordinal 36 reaches only an
 * FrgEditPost, and ordinal 33 reaches a CreatePostNewDesignFragment or else opens the create-post
 * screen. Any ordinal not listed does nothing.
 */
fun MainActivity.startPost() {
    // Branches on the ordinal of the current AppConstants.TypeUploadApi entry
    when (AppConstants.currentTypeUpload.ordinal) {
        // This group acts only if the current fragment is an FrgEditPost; any other fragment
        // leaves the result unused.
        36, 37, 38, 43, 44 -> {
            handleCurrentFragment {
                when (it) {
                    is FrgEditPost -> it.handleDataFromCamera()
                }
            }
        }
        // In this group any fragment other than CreatePostNewDesignFragment leads to opening the
        // create-post screen instead.
        33, 34, 35, 41, 42 -> {
            handleCurrentFragment {
                when (it) {
                    is CreatePostNewDesignFragment -> it.handleDataFromCamera()
                    else -> vOpenCreatePostScreen("CreatePostNewDesign")
                }
            }
        }
    }
}
