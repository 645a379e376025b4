package app.deli.com.snapble.ui.main.act_main.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity
import app.deli.com.snapble.ui.main.act_main.main_extensions.handleCurrentFragment
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.my_profile.view.MyProfileFragment
import app.deli.com.snapble.ui.main.my_profile_notification.custom.TypeNotificationView
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.g00fy2.versioncompare.Version
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.gson.Gson
import com.ncapdevi.fragnav.FragNavController
import com.skydoves.transformationlayout.TransformationLayout
import dagger.android.support.HasSupportFragmentInjector

class MainActivity : MainRoomChatActivity(), IMainView, HasSupportFragmentInjector, FragNavController.TransactionListener,
    FragNavController.RootFragmentListener{

    companion object {
        /**
         * Shared across MainActivity instances; holds the uploads still in progress. Entries leave
         * by _id on failure or once added to the album, and the upload fab is hidden when the list
         * is empty or null.
         */
        private var currentUploadLocalData: MutableList<LocalMediaData>? = null
    }

    private lateinit var localMedia: MutableList<LocalMediaData>
    private lateinit var localMediaThumb: MutableList<LocalMediaData>

    override fun vOpenCameraForUploadImageUser(tag: String) {
        askPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            keepLive = true

            val intent = Intent(this, FilterCameraActivity::class.java)
            intent.putExtra("KEY_PASS_ACTION_MAIN", tag)
            startActivityForResult(intent, AppConstants.currentTypeUpload.requestCode)

        }.onDeclined {
            Log.v("TEST", "vOpenCameraForUploadImageUser onDeclined $it")
        }.runtimePermission.onForeverDenied {
            Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $it")
            // Once a permission is permanently denied, the system no longer shows its prompt, so
            // the user is sent to the settings dialog instead.
            vOnOpenSettingDialog(it)
        }
    }

    override fun vReplaceFragment(fragment: Fragment, transformView: TransformationLayout?) {
        Log.d("NavController", "vReplaceFragment")
        fragNavController.replaceFragment(fragment)
    }

    fun openCameraForNewPost() {
        if (presenter.prCheckUserLogined()) {
            askPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
                keepLive = true

                startActivityForResult(Intent(this, FilterCameraActivity::class.java), AppConstants.currentTypeUpload.requestCode)

            }.onDeclined {
                Log.v("TEST", "openCameraForNewPost onDeclined $it")
            }.runtimePermission.onForeverDenied {
                Log.v("TEST", "vOpenSearchContactScreen onForeverDenied $it")
                vOnOpenSettingDialog(it)
            }
        } else {
            // Users who are not logged in get the register screen instead of the camera.
            vOpenRegister(false, "")
        }
    }

    private lateinit var messageReceiver: BroadcastReceiver

    private lateinit var fragNavController: FragNavController

    override fun resetData() {
        super.resetData()
        // messageReceiver is lateinit, so it must be assigned before resetData runs or this access
        // throws.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(messageReceiver)
    }

    private fun addFirstConversationMessage(){
        handleCurrentFragment {
            if( it is ChatManagerFragment){
                it.addNearMessage()
            }
        }
    }

    override fun vSynchronizeLocalMessageDataFromServer(localId: String?, chatId: String, refId: String?, dateCreate: Long?) {
        // Finds the message by its temporary local id and swaps in the server's chat id, ref and
        // creation date. With no match, nothing changes.
        val data = ChatManagerFragment.dataSet.firstOrNull { localId == it.chat_id }
        data?.apply {
            chat_id = chatId
            ref = refId
            date_created = dateCreate
        }
    }
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        Log.d("Main", "vOnCallApiSuccess $method")
        // Method names not listed here are ignored.
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CREDENTIALS" -> {
                connectXmpp()
            }
            "ENDPOINT_SERVER_PUT_EDIT_CONTACT" -> {
                val data = CommonStringUtils.decompress(message)
                Log.d("Main", "vOnCallApiSuccess ENDPOINT_SERVER_PUT_EDIT_CONTACT data= $data")
                AppConstants.getMainConversationObj {
                    Log.d("Main", "getMainConversationObj ${it.name} data= $data")
                }
                addFirstConversationMessage()
            }
            "ENDPOINT_SERVER_UPDATE_FIREBASE" -> {
                val serverVersion = CommonStringUtils.decompress(message)
                Log.d("CHECK_VERSION", "ENDPOINT_SERVER_UPDATE_FIREBASE serverVersion= $serverVersion")
                serverVersion?.let {
                    // Parts compare as numbers, so "1.0.28" is higher than "1.0.27" but "1.0.3" is
                    // not.
                    val isHigherThan=Version(it).isHigherThan("1.0.27")
                    // The preference key is the server version string itself, so each new version
                    // gets its own "already recommended" flag.
                    val isExisted = EasySharedPreference.getBoolean(it, false)
                    Log.d("CHECK_VERSION", "ENDPOINT_SERVER_UPDATE_FIREBASE result= $isHigherThan existedVersion= $isExisted")
                    // recommend the update only once per server version
                    if (!isExisted && isHigherThan){
                        EasySharedPreference.putBoolean(it, true)
                        statusRecommendUpdateVersion()
                    }


                }
            }
            "ENDPOINT_SERVER_POST_SET_SECRET_CHAT"->{
                // no follow-up action for this response
            }
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> showNotificationViewWithAutoHide(TypeNotificationView.TypeNoti,
                    AppConstants.currentUserAvatar,
                    AppConstants.currentUserName,
                    getString(R.string.lb_send_notify_success),
                    { }
                )
            "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                handleCurrentFragment {
                    run {
                        if (it is ShareOutsideFragment) {
                            Toast.makeText(this, resources.getString(R.string.lb_share_outside_media_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_CHAT_DETAIL_MEMBER" -> {
                // no follow-up action for this response
            }
        }
    }

    private fun updateFirebaseMediaDisplay(param: SharingConnectModel){
        handleCurrentFragment {
            run {
                if (it is MyProfileFragment) {
                    it.updateViewTrackingAfterShareFirebase(param)
                }
            }
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        Log.d("MainActivity", "vRefreshApiResponse :: $method ${Gson().toJson(options)}")
        when (method) {
            "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                // A result that is not an Int becomes null and never matches the error code.
                val errorCode = (result as? Int)
                if (errorCode == AppConstants.CodeActionActivityResult.ERROR_170000.code) {
                    AppConstants.getMainConversationObj {
                        // "xxx" in the string resource is replaced with the conversation name.
                        val msg = resources.getString(R.string.lb_error_170000).replace("xxx", it.name)
                        showNotificationViewWithAutoHide(TypeNotificationView.TypeChat,
                            it.getRawStringImage(it.avatar ?: ""),
                            it.name,
                            msg,
                            { }
                        )
                    }
                }

            }
            "ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING" -> {
                handleCurrentFragment {
                    run {
                        if (it is ShareOutsideFragment) {
                            it.vHandleCreateChatSharing(method, result, options)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                Log.d("MainActivity", "Upload File to Album ${Gson().toJson(options)}")
                options?.apply {
                    if (options is LocalMediaData) {
                        // upload failed
                        if ((result as? String).isNullOrEmpty() && options.type != ConstantsValue.FileType.VIDEO_THUMB.value) {
                            // An empty or non-String result counts as a failed upload. A failed
                            // video thumbnail is not marked FAIL and stays tracked, so only the
                            // main file decides the item's failure.
                            options.uploadStatus = ConstantsValue.UploadStatus.FAIL.value
                            currentUploadLocalData?.removeIf { it._id == options._id }
                            if (currentUploadLocalData.isNullOrEmpty()) {
                                // A null list also counts as empty here, so the fab is hidden when
                                // nothing is tracked at all.
                                showUploadFab(false)
                            }
                        } else {
                            if (options.type == ConstantsValue.FileType.VIDEO_THUMB.value) {
                                // The thumbnail path is kept apart from serverPath and may be null
                                // if the result is not a String.
                                options.uploadThumbImage = result as? String
                                localMediaThumb.add(options)

                            } else {
                                options.serverPath = result as? String ?: ""
                                options.uploadStatus = ConstantsValue.UploadStatus.SAVING.value
                                localMedia.add(options)
                            }
                        }

                        Log.d("MainActivity", "Upload data current size ${currentUploadLocalData?.size}")
                        Log.d("MainActivity", "Upload size ${localMedia.size}")
                        Log.d("MainActivity", "Upload size ${localMediaThumb.size}")

                        // Runs after every upload response, including failures, so album adding is
                        // driven by whatever localMedia and localMediaThumb hold so far.
                        addMediaToAlbum()

                        // Puts the updated object back into the tracked list so its status and
                        // serverPath match. A failed item was already removed above, so its index
                        // is null and nothing is set.
                        val index = currentUploadLocalData?.withIndex()?.firstOrNull { it.value._id == options._id }?.index
                        if (index != null) {
                            currentUploadLocalData?.set(index, options)
                        }
                        handleCurrentFragment {
                            run {
                                if (it is MyProfileFragment) {
                                    it.vHandleUpdateProgressUpload(method, result, options)
                                }
                            }
                        }
                    }
                }

            }
            "ENDPOINT_SERVER_POST_UPDATE_FIREBASE_LINK" -> (options as ThreadRequest.PostUpdateFirebaseLinkParam).run {
                // options must be a PostUpdateFirebaseLinkParam and result a non-null String,
                // otherwise the casts throw.
                shareParam.id = id
                shareParam.fireBaseLink = result as String
                // The first link received while no profile deeplink is stored becomes the profile
                // deeplink. Later links update the shared media display after a 1000 ms delay on
                // the main looper.
                if (AppConstants.deeplinkCurrentProfile.isBlank()) {
                    AppConstants.updateDeeplinkCurrentProfile(result)
                }else{   android.os.Handler(Looper.getMainLooper()).postDelayed({
                    updateFirebaseMediaDisplay(shareParam)
                }, 1000)}
            }
            "ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM" -> {
                // remove data on list view
                ((options) as? MutableList<LocalMediaData>)?.forEach { data ->
                    currentUploadLocalData?.removeIf { it._id == data._id }
                    handleCurrentFragment {
                        run {
                            if (it is MyProfileFragment) {
                                it.vHandleUpdateProgressUploadComplete(result, data)
                            }
                        }
                    }
                }
                // Checked once after all completed items are removed. If nothing is left, the fab
                // is hidden and the profile fragment deletes its file directory.
                if (currentUploadLocalData.isNullOrEmpty()) {
                    showUploadFab(false)
                    handleCurrentFragment {
                        run {
                            if (it is MyProfileFragment) {
                                it.hideAndDeleteFileDirectory()
                            }
                        }
                    }
                }
            }
        }
    }
}
