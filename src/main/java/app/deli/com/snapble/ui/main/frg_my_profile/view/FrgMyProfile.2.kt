package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.MyPromotionData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.CustomQRCodeView
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewHeaderMyProfile
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {

    private var qrView: CustomQRCodeView? = null

    private fun initListenerShare(v: View) {
        vOpenFragmentShare()
        actionShareMyProfile()
    }

    private fun initListenerSearch(v: View) {
        if (isCheckedMyPost()) {
            vOpenProfileSearchFragment(0)
        } else {
            vOpenProfileSearchFragment(2)
        }
    }

    private fun initListenerFollower(v: View) {
        bottomMyFollower()
    }

    private fun initListenerBottomInfo(v: View) {
        isSearch = false
        toggleInfoBottom(
            view!!.findViewById<BottomInfoView>(R.id.bottomInfoView),
            view!!.findViewById<ConstraintLayout>(R.id.container),
            true,
            300
        )
        defaultDelayAction(followerDelayAction(this))
    }

    private fun initListenerAvatar(v: View) {
        actionViewAvatarProfile()
    }

    private fun initListenerCover(v: View) {
        actionViewCoverProfile()
    }

    private fun initListenerPhone(v: View) {
        // The phone is read before the dialog is shown, so the edit action gets the value from
        // this moment.
        val phone = AppConstants.currentUserPhone
        // When pGetUserPhone returns true, the OTP dialog offers verify, edit and cancel.
        // Otherwise the user is asked to verify a phone number first.
        if (presenter.pGetUserPhone()) CustomDialogChat.showReceiveOTPDialog(context, this.resources.getString(R.string.lb_text_error_server),
            this.resources.getString(R.string.lb_text_registered_phone),
            this.resources.getString(R.string.lb_action_verify_dialog),
            this.resources.getString(R.string.lb_action_edit_phone_number_dialog),
            this.resources.getString(R.string.lb_cancel),
            otpDialogVerifyAction(this),
            otpDialogEditAction(this, phone),
            otpDialogCancelAction) else CustomDialogChat.showVerifyPhoneNumberDialog(context, this.resources.getString(R.string.lb_verify_your_phone_number),
            this.resources.getString(R.string.lb_text_verify_phone_before_action), verifyPhoneAction(this))
    }

    private fun initListenerDelayed() {
        defaultDelayAction(delayedInitAction(this))
    }

    var isModifiedProfile = false
    var isSearch = false
    private var numFollower = 0
    private var numFollowing = 0

    fun bottomMyFollower() {
        // Posted to the UI thread so callers on other threads can use it. Nothing happens while
        // coreActivity is null.
        coreActivity?.runOnUiThread {
            isSearch = false
            toggleInfoBottom(
                view!!.findViewById<BottomInfoView>(R.id.bottomInfoView),
                view!!.findViewById<ConstraintLayout>(R.id.container),
                true,
                300
            )
            defaultDelayAction(followerDelayAction(this))
        }
    }

    override fun refreshLayout() {
        initDetailPostView("FrgMyProfile")

        handleActionChangeTab(getCurrentTab())
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initMenuTop() {
        initToolBar()
    }

    override fun hideDetailPostView(finish: () -> Unit) {
        customDetailPostView?.apply {
            // The finally block keeps the displayed flag and bottom bar reset even if the
            // transform steps throw. finish is passed only to the transform-finish listener.
            try {
                resetMediaItem()
                animateDisplayComment(false, resetDetailPostAction)

                getCurrentTransformView()?.finishTransform(view!!.findViewById<ConstraintLayout>(R.id.container))

                getCurrentTransformView()?.setOnTransformFinishListener(transformFinishAction(finish))
            } catch (e: Exception) {
                Log.d(PersonalHomeFragment.TAG, "ON_CLICK_BACK error $e")
            } finally {
                updateDisplayedDetailPost(false)

                showBottom()
            }
        }
    }

    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.apply {
            vIsDisplayKeyboard(requireActivity(), isDisplay, heightKeyboard)
        }
    }
    override fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int) {
        view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader).refreshNotify(numbUnreadNoti > 0)
    }

    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_PROMOTION_CODE" -> {
                (result as? MyPromotionData)?.apply {
                    // options carries the request time in milliseconds
                    val currentTime = (options as Long) / 1000
                    // Both values are whole seconds after the division, which truncates: options
                    // 90_500 gives currentTime 90, and expire_time 150 then gives 60. The cast
                    // throws if options is not a Long.
                    val expireMinute = expire_time - currentTime

                    val data = getDealsData()
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT)
                    // The view is created and added to the container only on the first response.
                    // Later responses, such as those from updateCode, re-initialise the same view,
                    // so views never stack and hideBottom runs once.
                    if(qrView == null) {
                        qrView = CustomQRCodeView(requireContext())
                        qrView?.layoutParams = params

                        data?.run {
                            qrView?.initView(this@apply, this, expireMinute)
                        }

                        view!!.findViewById<ConstraintLayout>(R.id.container)?.addView(qrView)
                        hideBottom()
                    } else {
                        data?.run {
                            qrView?.initView(this@apply, this, expireMinute)
                        }
                    }

                    // A refresh asks for a new code stamped with the current time. Its response
                    // re-enters this branch and updates the existing qrView.
                    qrView?.updateCode {
                            presenter.pPerformServerGetPromotionCode(ProfileCodeRequest.ProfileCodeParam(data?.uuid, System.currentTimeMillis()))
                        }

                    // Clearing qrView after removal makes the next promotion response build and
                    // add a fresh view.
                    qrView?.hideView {
                            view!!.findViewById<ConstraintLayout>(R.id.container)?.removeView(qrView)
                            showBottom()

                            qrView = null
                        }
                }
            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // options must be an UploadType and result a String, otherwise the casts throw.
                when (options as UploadType) {
                    UploadType.AVATAR -> refreshAvatar(result as String)
                    UploadType.COVER -> refreshCover(result as String)
                }
            }

            "ENDPOINT_SERVER_POST_ADD_MY_ALBUM" -> {
                isModifiedProfile = true

                // This cast throws unless result is MediaData and smart-casts it for the lines
                // below.
                result as MediaData
                addNewAlbum(result, param = options as? AddAlbumRequest)

                // The new album id is recorded for MainActivity only while local upload data is
                // pending. The album detail opens in either case.
                if (!MainActivity.currentUploadLocalData.isNullOrEmpty()) {
                    MainActivity.currentUploadAlbumId = result.uuid
                    validMainActivity(mainActivityCallback)
                }

                vOpenAlbumDetail("FrgMyProfile", result.uuid)
            }

            "ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW" -> {
                (result as? CoreResponse)?.apply {
                    if (code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        // options carries the user id. If it is not a String, null is passed.
                        removeUserFromRequest(options as? String)


                        Toast
                            .makeText(context, resources.getString(R.string.lb_accept_user), Toast.LENGTH_SHORT).show()

                    } else {
                        Toast
                            .makeText(context, resources.getString(R.string.lb_fail_to_accept_user), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW" -> {
                (result as? CoreResponse)?.apply {
                    if (code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        removeUserFromRequest(options as? String)


                        Toast
                            .makeText(context, resources.getString(R.string.lb_reject_user), Toast.LENGTH_SHORT).show()

                    } else {
                        Toast
                            .makeText(context, resources.getString(R.string.lb_fail_to_reject_user), Toast.LENGTH_SHORT).show()

                    }
                }

            }

            "ENDPOINT_SERVER_POST_REMOVE_FOLLOWING" -> {
                if (result is CoreResponse && result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    // Nothing is updated when userId is null or the bottom info view is absent.
                    val userId = userId ?: return

                    val bottomInfo = view!!.findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                    bottomInfo.onRemoveFollowerSuccess(userId)

                }
            }

            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                (result as? LoginData)?.apply {
                    // Local caches and AppConstants are updated before the header and bottom views
                    // redraw from the same data.
                    updateLocalUserData(this)
                    refreshTop(this)
                    refreshBottomHeader(this)
                }
            }
            else -> super.vRefreshApiResponse(method, result)
        }
    }

    private fun updateLocalUserData(user: LoginData?) {
        user?.apply {
            numFollowing = this.num_following
            numFollower = this.num_followed

            // Evaluated before updateCurrentData replaces the stored data under
            // KEY_GET_CURRENT_DATA.
            val isNeedCollapseTab = checkNewTabData(this)
            Log.d("FrgMyProfile", "NEW TAB DATA ${checkNewTabData(this)}")
            updateCurrentData(KEY_GET_CURRENT_DATA, this)

            // The current tab is re-applied only when checkNewTabData reported a change.
            if (isNeedCollapseTab) {
                handleActionChangeTab(getCurrentTab())
            }

            // Notification and privacy settings are cached in shared preferences for reading
            // elsewhere.
            EasySharedPreference.putInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", this.accept_noti)
            EasySharedPreference.putInt("KEY_CACHED_CURRENT_PUBLIC_PRIVACY", this.public_follow)

            AppConstants.updateCurrentUserUUID(this._id)
            AppConstants.updateCurrentUserAvatar(this.avatar?.path)
            AppConstants.updateCurrentUserCover(this.cover?.path)
            AppConstants.updateCurrentUserName(this.full_name)
            AppConstants.updateCurrentUserPoint(this.point)
            AppConstants.updateCurrentUserPhone(this.username)
            AppConstants.updateCurrentUserIsVerifyPhone(this.is_verify_phone)

            // The profile share link is produced only while no deeplink has been cached.
            if (AppConstants.deeplinkCurrentProfile.isBlank()) {
                actionShareMyProfile()
            }
        }
    }
}
