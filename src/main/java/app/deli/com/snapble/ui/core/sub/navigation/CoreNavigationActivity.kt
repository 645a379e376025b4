/*
 * Routes navigation requests to screens. Each vOpen* method packs its arguments into a Bundle
 * under AppConstants.KeyPassData names and calls openFragmentByTag. That method records the
 * request in lastBundle, lastTag and lastLoadedTag, maps the target tag string to a new fragment
 * and then pushes or replaces it through the inherited vPushFragment or vReplaceFragment. Login,
 * registration and the chat room leave this activity instead, starting LoginActivity or
 * MainRoomChatActivity with FLAG_ACTIVITY_NEW_TASK. A group of thin helpers forwards per-method
 * paging and cached data to LocalConstant, keyed by a method string. Many hooks here have empty
 * bodies or fixed results, and subclasses can override them.
 */
package app.deli.com.snapble.ui.core.sub.navigation

import android.content.Intent
import android.os.Bundle

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.core.view.activity.CoreActivity
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment
import app.deli.com.snapble.ui.login.view.LoginActivity
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment
import app.deli.com.snapble.ui.main.data.TypeListGeneralOptionChild
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import app.deli.com.snapble.util.FileKUtils
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant

import com.google.gson.Gson
import com.skydoves.only.Only
import com.skydoves.transformationlayout.TransformationLayout

import java.io.File

/**
 * Implements ICoreNavigationView on top of CoreActivity. The navigation fields it writes
 * (lastBundle, lastTag, lastLoadedTag) come from the parent. Most openers below pass the current
 * lastTag back in as currentTag, so a new screen is recorded against the tag kept by the previous
 * navigation.
 */
open class CoreNavigationActivity : CoreActivity(), ICoreNavigationView {

    /**
     * Returns 0, so this base supplies no layout id of its own; a subclass that shows a layout
     * overrides it.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    /**
     * Empty in this base: there is no presenter to create here, and removePresenter below has
     * nothing to release.
     */
    override fun initPresenter() {
    }

    override fun removePresenter() {
    }

    /**
     * The base answer is always false; because the function is open, a subclass can replace it
     * with a real check.
     */
    open fun isUserLoggedIn(): Boolean {
        return false
    }

    /**
     * No-op in this base, so detaching a fragment causes no extra work here.
     */
    override fun onFragmentDetached(tag: String) {
    }

    /**
     * These four getters read state that LocalConstant keeps under the given method key. Each API
     * method string has its own current page, max page, cached object and cached list. The same
     * key must be used with the update* and removeCurrentData calls below, or the values will not
     * line up.
     */
    fun getCurrentPage(method: String): Int = LocalConstant.getCurrentPage(method)
    fun getCurrentMaxPage(method: String): Int = LocalConstant.getCurrentMaxPage(method)
    /**
     * The cached object comes back as Any?, so the caller casts it to the type it stored under
     * that method key.
     */
    fun getCurrentLocalData(method: String): Any? = LocalConstant.getCurrentLocalData(method)
    fun getCurrentLocalList(method: String): MutableList<Any> = LocalConstant.getCurrentLocalList(method)

    /**
     * Writes page counters taken from a Pagination response under the method key. Which Pagination
     * fields feed each counter is decided inside LocalConstant.
     */
    fun updateCurrentPage(method: String, pagination: Pagination) = LocalConstant.updateCurrentPage(method, pagination)
    fun updateCurrentMaxPage(method: String, pagination: Pagination) = LocalConstant.updateCurrentMaxPage(method, pagination)
    /**
     * Stores one arbitrary object per method key, and updateCurrentLocal stores a list. A later
     * getCurrentLocalData or getCurrentLocalList with the same key returns what was stored here.
     */
    fun updateCurrentData(method: String, data: Any?) = LocalConstant.updateCurrentData(method, data)
    fun updateCurrentLocal(method: String, list: List<*>) = LocalConstant.updateCurrentLocal(method, list)

    /**
     * Both overloads end in LocalConstant.removeMultiKey with a mutable list of keys. A call with
     * a single string resolves to this overload, since Kotlin prefers the non-vararg match.
     * removeCurrentData("a", "b") goes through the vararg form and builds the list ["a", "b"].
     */
    fun removeCurrentData(method: String) = LocalConstant.removeMultiKey(mutableListOf(method))
    fun removeCurrentData(vararg methods: String) = LocalConstant.removeMultiKey(methods.toMutableList())
    /**
     * Builds a per-item cache key by joining the method and the id with an underscore. For
     * example, ("detail_post", "42") gives "detail_post_42". A null id is rendered by the string
     * template as the text "null", giving "detail_post_null".
     */
    fun getKeyLocalSpecialId(method: String, id: String?): String = "${method}_$id"

    /**
     * No-op in this base; going back from the e-commerce screens needs a subclass override.
     */
    override fun vGoBackEcomFragment() {
    }

    /**
     * Central router used by every in-activity fragment opener in this class. currentTag names the
     * screen making the request, and tag selects the screen to build. bundle becomes the new
     * fragment's arguments for most targets. hasReplace chooses replace over push, and
     * transformView is handed on only when the fragment is pushed.
     */
    override fun openFragmentByTag(
        currentTag: String,
        tag: String,
        bundle: Bundle?,
        hasReplace: Boolean,
        transformView: TransformationLayout?
    ) {
        // The three fields are written before the tag lookup. They therefore record the request
        // even when tag matches no branch and nothing is opened.
        lastBundle = bundle
        lastTag = currentTag
        lastLoadedTag = tag
        // Tags are compared as plain strings, some against a TAG constant and some against
        // literals such as "CreatePostNewDesign" or "snapble.NewChatFragment", so a caller must
        // pass exactly the same text. Nine targets are built without the bundle:
        // CreatePostNewDesign, ShareChat, RegisterSelectAvatar, RegisterUpdateInfo, PersonalHome,
        // Explore, FrgMyProfile, FrgRegisterSelectImage and FrgGhostChat. Data sent to them this
        // way does not reach their arguments.
        val fragment: CoreFragment? =
            if (tag == CameraFragment.TAG) {
                // CameraFragment gets the bundle like most targets, but the dispatch at the end
                // always replaces it rather than pushing it.
                CameraFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "CreatePostNewDesign") {
                CreatePostNewDesignFragment.newInstance()
            } else if (tag == SharePostFragment.TAG) {
                SharePostFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ShareEventFragment.TAG) {
                ShareEventFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == VerifyCodeActivity.TAG) {
                // This branch takes its instance from VerifyCodeActivity.newInstance(), and the
                // result is typed as CoreFragment. It is therefore shown inside this activity the
                // same way as the other targets.
                VerifyCodeActivity.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ShareChatFragment.TAG) {
                // ShareChatFragment is created without arguments, so any bundle passed for
                // ShareChatFragment.TAG is dropped.
                ShareChatFragment.newInstance()
            } else if (tag == ShareOutsideFragment.TAG) {
                ShareOutsideFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "ChatManagerFragment") {
                ChatManagerFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ShareChallengeFragment.TAG) {
                ShareChallengeFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == SharePromotionFragment.TAG) {
                SharePromotionFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == SharePartnerFragment.TAG) {
                SharePartnerFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == RegisterSelectAvatarFragment.TAG) {
                RegisterSelectAvatarFragment.newInstance()
            } else if (tag == RegisterSelectBackgroundFragment.TAG) {
                RegisterSelectBackgroundFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == RegisterUpdateInfoFragment.TAG) {
                RegisterUpdateInfoFragment.newInstance()
            } else if (tag == PersonalHomeFragment.TAG) {
                PersonalHomeFragment.newInstance()
            } else if (tag == "ExploreFragment") {
                ExploreFragment.newInstance()
            } else if (tag == ExploreAllListFragment.TAG) {
                ExploreAllListFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "PreviewVideoFragment") {
                PreviewVideoFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "PreviewImageFragment") {
                PreviewImageFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ExploreEventFragment.TAG) {
                ExploreEventFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ExploreMerchantFragment.TAG) {
                ExploreMerchantFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == FrgDealDetail.TAG) {
                FrgDealDetail.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgChallengeDetail") {
                FrgChallengeDetail.newInstance().apply {
                    this.arguments = bundle
                }
            }  else if (tag == "HomeChatFragment") {
                HomeChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "snapble.NewChatFragment") {
                NewChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgOtherProfile") {
                FrgOtherProfile.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgAlbumDetail") {
                FrgAlbumDetail.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ChoosePeopleFragment.TAG) {
                ChoosePeopleFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgMyProfile") {
                FrgMyProfile.newInstance()
            } else if (tag == EditInfoFragment.TAG) {
                EditInfoFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ProfileNotificationFragment.TAG) {
                ProfileNotificationFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ProfileSettingFragment.TAG) {
                ProfileSettingFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ProfileAppSettingFragment.TAG) {
                ProfileAppSettingFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ProfileAccountSettingFragment.getTAG()) {
                ProfileAccountSettingFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == RequestFollowingFragment.TAG) {
                RequestFollowingFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == LovedListFragment.TAG) {
                LovedListFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ProfileSearchFragment.TAG) {
                ProfileSearchFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgShare") {
                FrgShare.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgShareFromOutside") {
                FrgShareFromOutside.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgRegisterSelectImage") {
                FrgRegisterSelectImage.newInstance()
            } else if (tag == "FrgEditPost") {
                FrgEditPost.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == SearchUserFragment.TAG) {
                SearchUserFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == SingleChatFragment.TAG) {
                SingleChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "SettingSingleChatFragment") {
                SettingSingleChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "SettingGroupChatFragment") {
                SettingGroupChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "GroupMemberFragment") {
                GroupMemberFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == DetailGroupChatFragment.TAG) {
                DetailGroupChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ForwardAttachmentChatFragment.TAG) {
                ForwardAttachmentChatFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == AddMemberFragment.TAG) {
                AddMemberFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == SelectAdminFragment.TAG) {
                SelectAdminFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == VerifyPhoneFragment.TAG) {
                VerifyPhoneFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == AppInfoFragment.TAG) {
                AppInfoFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == PushDetailPostFragment.TAG) {
                PushDetailPostFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == EcommerceFragment.TAG) {
                EcommerceFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == ShoppingCategoryFragment.TAG) {
                ShoppingCategoryFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == CartDetailFragment.TAG) {
                CartDetailFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == EcomInfoFragment.TAG) {
                EcomInfoFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == EcomOrderFragment.TAG) {
                EcomOrderFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == EcomMyOrderFragment.TAG) {
                EcomMyOrderFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgFindFriends") {
                FrgFindFriends.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgEditImages") {
                FrgEditImages.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "CustomEditorPhotoFragment") {
                EditorPhotoFragment.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == FrgGoldenBallResult.TAG) {
                FrgGoldenBallResult.newInstance().apply {
                    this.arguments = bundle
                }
            } else if (tag == "FrgGhostChat") {
                FrgGhostChat.newInstance()
            } else if (tag == "snapble.FrgSearchChat") {
                FrgSearchChat.newInstance().apply {
                    this.arguments = bundle
                }
            } else {
                // An unknown tag gives null, so the call ends without opening anything after the
                // last* fields have already been updated.
                null
            }


        // run is skipped for a null fragment. A CameraFragment is always replaced, even with
        // hasReplace false. Every other fragment is pushed unless hasReplace is true.
        // transformView reaches only the push path. For example, ExploreEventFragment with
        // hasReplace false is pushed with transformView, while CameraFragment with hasReplace
        // false is replaced and transformView is ignored.
        fragment?.run {
            if (!hasReplace && this !is CameraFragment) {
                this@CoreNavigationActivity.vPushFragment(this, transformView)
            } else {
                this@CoreNavigationActivity.vReplaceFragment(this)
            }
        }
    }

    /**
     * Leaves this activity for LoginActivity. KEY_IS_OPEN_LOGIN is false here, unlike in
     * vOpenLoginScreen. A non-blank tag travels as KEY_PHONE_NAME, while a blank value such as ""
     * or "  " is left out of the extras entirely.
     */
    override fun vOpenRegister(isFinish: Boolean, tag: String) {
        // An Only builder is made with the name "LOCKING_CREATE_MESSAGE" and a count of 1. It is
        // run only after startActivity has been called. vOpenLoginScreen uses the same name and
        // count.
        val builder = Only.Builder(
            "LOCKING_CREATE_MESSAGE", 1
        )

        val bundle = Bundle()
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, false)
        if (tag.isNotBlank()) {
            bundle.putString(AppConstants.KeyPassData.KEY_PHONE_NAME.name, tag)
        }
        val intent = Intent(this, LoginActivity::class.java)
            .putExtras(bundle)
        // FLAG_ACTIVITY_NEW_TASK makes the login screen start as a new task rather than on top of
        // this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        builder.run()
    }

    /**
     * Same launch as vOpenRegister, but with KEY_IS_OPEN_LOGIN set to true and no phone extra.
     */
    override fun vOpenLoginScreen(isFinish: Boolean, tag: String) {
        val builder = Only.Builder(
            "LOCKING_CREATE_MESSAGE", 1
        )

        val bundle = Bundle()
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, true)
        val intent = Intent(this, LoginActivity::class.java)
            .putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        builder.run()
    }

    override fun vOpenCallActivity(callerId: String?, receive: String?) {
    }

    /**
     * Uses the literal "CreatePostNewDesign", the one branch that builds
     * CreatePostNewDesignFragment. Only the two required arguments are passed.
     */
    override fun vOpenCreatePostScreen(currentTag: String) {
        this.openFragmentByTag(currentTag, "CreatePostNewDesign")
    }

    /**
     * The conversation id is stored under KEY_MEMBER_ID, the same key vOpenSingleChatFragment uses
     * for a member id. The receiving fragment reads it from there.
     */
    override fun vOpenSettingSingleChat(conversionId: String?) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_MEMBER_ID.name, conversionId)
        // Passing lastTag as currentTag re-records the same last tag, so opening from here
        // leaves the back reference unchanged.
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            "SettingSingleChatFragment",
            bundle
        )
    }

    /**
     * Group variant of the settings opener. The conversation id again goes under KEY_MEMBER_ID,
     * and the owner flag goes under KEY_USER_OWNER exactly as given.
     */
    override fun vOpenSettingGroupChat(conversionId: String?, isOwer: Boolean) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_MEMBER_ID.name, conversionId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_USER_OWNER.name, isOwer)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            "SettingGroupChatFragment",
            bundle
        )
    }

    /**
     * Carries three values: conversation id, room id and owner flag. A null conversationId or
     * mucRoomId is stored as a null string under its key rather than left out.
     */
    override fun vOpenGroupMember(conversionId: String?, mucRoomId: String?, isOwner: Boolean) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_MEMBER_ID.name, conversionId)
        bundle.putString(AppConstants.KeyPassData.KEY_MUC_ROOM_ID.name, mucRoomId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_USER_OWNER.name, isOwner)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "GroupMemberFragment", bundle
        )
    }

    override fun vOpenDetailMyPostScreen(currentTag: String, postId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        // Opens "FrgEditPost" with the caller's currentTag rather than lastTag.
        this@CoreNavigationActivity.openFragmentByTag(currentTag, "FrgEditPost", bundle)
    }

    /**
     * Stores the post id and the edit flag for SharePostFragment. The navigation is recorded
     * against the current lastTag.
     */
    override fun vOpenSharePostScreen(currentTag: String, postId: String, isEditMode: Boolean) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, isEditMode)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, SharePostFragment.TAG, bundle
        )
    }

    /**
     * The promotion id is stored under KEY_EVENT_ID. The event, challenge and partner share
     * openers use the same key for their own ids, so each share screen reads its id from that one
     * key. A null postId is stored as null.
     */
    override fun vOpenSharePromotionScreen(
        promotionId: String, isEditMode: Boolean, postId: String?
    ) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_EVENT_ID.name, promotionId)
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, isEditMode)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, SharePromotionFragment.TAG, bundle
        )
    }

    /**
     * Same bundle layout as vOpenSharePromotionScreen, with the challenge id under KEY_EVENT_ID.
     */
    override fun vOpenShareChallengeScreen(challengeId: String, isEditMode: Boolean, postId: String?) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_EVENT_ID.name, challengeId)
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, isEditMode)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ShareChallengeFragment.TAG, bundle
        )
    }

    /**
     * Same bundle layout again, with the partner id under KEY_EVENT_ID.
     */
    override fun vOpenSharePartnerScreen(partnerId: String, isEditMode: Boolean, postId: String?) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_EVENT_ID.name, partnerId)
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, isEditMode)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, SharePartnerFragment.TAG, bundle
        )
    }

    /**
     * The tag "FrgRegisterSelectImage" builds FrgRegisterSelectImage, not
     * RegisterSelectAvatarFragment, and no bundle is sent.
     */
    override fun vOpenRegisterUpdateAvatar() {
        this.openFragmentByTag(lastTag, "FrgRegisterSelectImage")
    }

    /**
     * The bundle key is RegisterSelectBackgroundFragment.TAG itself, holding avatarTag. The
     * reading side must use that TAG string as the key.
     */
    override fun vOpenRegisterUpdateBackground(avatarTag: String) {
        val bundle = Bundle()
        bundle.putString(RegisterSelectBackgroundFragment.TAG, avatarTag)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            RegisterSelectBackgroundFragment.TAG,
            bundle
        )
    }

    override fun vOnDoneUpdateUserFromRegister() {
    }

    override fun vOpenTabConversation() {
    }

    /**
     * Open hook with an empty body; sending a new message only happens where a subclass overrides
     * it.
     */
    open fun callApiCreateNewMessage(request: ChatRequest.CreateNewMessageParam) {

    }

    /**
     * No bundle is sent, which matches the RegisterUpdateInfoFragment branch, since that branch
     * attaches none.
     */
    override fun vOpenRegisterUpdateInfo() {
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, RegisterUpdateInfoFragment.TAG
        )
    }

    /**
     * Sends four values to ShareEventFragment: the event id, the share data string, the post id
     * and the edit flag. A null postId is stored as null.
     */
    override fun vOpenShareEventScreen(
        currentTag: String, eventId: String, data: String, isEditPostMode: Boolean, postId: String?
    ) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_EVENT_ID.name, eventId)
        bundle.putString(AppConstants.KeyPassData.KEY_DATA_SHARE.name, data)
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_EDIT_POST.name, isEditPostMode)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ShareEventFragment.TAG, bundle
        )
    }

    /**
     * hideBottom runs before the screen opens. A null or empty phone number leaves KEY_NEW_PHONE
     * out entirely, while isFinish is always written, under KEY_IS_OPEN_LOGIN. For example, (true,
     * null) gives a bundle holding only KEY_IS_OPEN_LOGIN = true.
     */
    override fun vOpenVerifyCodeScreen(isFinish: Boolean, phoneNumber: String?) {
        this@CoreNavigationActivity.hideBottom()

        val bundle = Bundle().apply {
            phoneNumber.orEmpty().takeIf(String::isNotEmpty)?.let {
                putString(AppConstants.KeyPassData.KEY_NEW_PHONE.name, it)
            }

            putBoolean(AppConstants.KeyPassData.KEY_IS_OPEN_LOGIN.name, isFinish)
        }
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, VerifyCodeActivity.TAG, bundle
        )
    }

    /**
     * The lastTag parameter shadows the inherited field, so the caller's value becomes the new
     * lastTag. When userId equals AppConstants.currentUserUUID, the call goes to vOpenMyProfile
     * and returns; that method is empty in this base, so a profile opens only where a subclass
     * overrides it. Any other id, including null when the current id is set, opens
     * "FrgOtherProfile" with the id under KEY_MEMBER_ID.
     */
    override fun vOpenProfileOtherScreen(lastTag: String, userId: String?) {
        if (userId == AppConstants.currentUserUUID) {
            this@CoreNavigationActivity.vOpenMyProfile()
            return
        }

        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_MEMBER_ID.name, userId)

        this@CoreNavigationActivity.openFragmentByTag(lastTag, "FrgOtherProfile", bundle)
    }

    /**
     * Both profile hooks are empty here, so in this base the own-profile branch above opens
     * nothing.
     */
    override fun vOpenMyFollower() {
    }

    override fun vOpenMyProfile() {
    }

    /**
     * Starts MainRoomChatActivity in a new task instead of a fragment. The target fragment tag and
     * its data are added as extras only when non-null, under KEY_REQUEST_OPEN_FRAGMENT and
     * KEY_REQUEST_OPEN_FRAGMENT_DATA. The receiving activity must therefore handle either extra
     * being absent.
     */
    override fun vOpenMainRoomChatScreen(tag: String?, bundle: Bundle?) {
        val intent = Intent(this, MainRoomChatActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        tag?.also {
            intent.putExtra(AppConstants.KeyPassData.KEY_REQUEST_OPEN_FRAGMENT.name, it)
        }

        bundle?.also {
            intent.putExtra(AppConstants.KeyPassData.KEY_REQUEST_OPEN_FRAGMENT_DATA.name, it)
        }

        startActivity(intent)
    }

    override fun vDownloadFile(link: String, fileName: String?, fileExt: String?, callback: (Any?) -> Unit) {
        // Pick the download overload depending on which name parts are given
        if (fileName.isNullOrEmpty() && fileExt.isNullOrEmpty()) {
            FileKUtils.downloadFile(this, link, callback)
            return
        }
        // This point is reached only when at least one name part is given. With no extension, the
        // three-argument form gets the name, or "" if it is null. With an extension, the
        // five-argument form gets fileName or "". For example, (link, null, "pdf") calls
        // downloadFile(this, link, "", "pdf", callback).
        if (fileExt.isNullOrEmpty()) {
            FileKUtils.downloadFile(this, link, fileName ?: "", callback)
        } else {
            FileKUtils.downloadFile(this, link, fileName ?: "", fileExt, callback)
        }
    }

    /**
     * Opens "FrgShareFromOutside" (FrgShareFromOutside), not the ShareOutsideFragment.TAG branch.
     * The caller's bundle is passed on unchanged as the fragment's arguments.
     */
    override fun vOpenShareOutsideScreen(bundle: Bundle) {
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "FrgShareFromOutside", bundle
        )
    }

    override fun vResetRootMenuTab(tab: Int) {
    }

    /**
     * Empty here, so keyboard show and hide events, with their height, have no effect unless a
     * subclass overrides this.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {

    }

    /**
     * Open hook with an empty body; searching by option type and keyword only does something in a
     * subclass.
     */
    open fun doingSearchingText(typeOption: TypeListGeneralOptionChild, keyword: String) {
    }


    /**
     * This opener and the settings, loved-list, app-info and e-commerce ones below pass an empty
     * Bundle rather than null. The new fragment therefore gets an arguments object with no keys.
     */
    override fun vOpenProfileNotificationFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            ProfileNotificationFragment.TAG,
            bundle
        )
    }

    override fun vOpenProfileSettingFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            ProfileSettingFragment.TAG,
            bundle
        )
    }

    override fun vOpenProfileAppSettingFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            ProfileAppSettingFragment.TAG,
            bundle
        )
    }

    override fun vOpenProfileAccountSettingFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            ProfileAccountSettingFragment.getTAG(),
            bundle
        )
    }

    override fun vOpenRequestFollowingFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            RequestFollowingFragment.TAG,
            bundle
        )
    }

    override fun vOpenLovedListFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            LovedListFragment.TAG,
            bundle
        )
    }

    /**
     * mode is always stored. userId goes in under KEY_USER_DATA only when it is non-empty, so (2,
     * "") or (2, null) sends just the mode.
     */
    override fun vOpenProfileSearchFragment(mode: Int, userId: String?) {
        val bundle = Bundle()
        bundle.putInt(AppConstants.KeyPassData.KEY_MODE_SEARCH_PROFILE.name, mode)
        if (userId.orEmpty().isNotEmpty()) {
            bundle.putString(AppConstants.KeyPassData.KEY_USER_DATA.name, userId)
        }
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            ProfileSearchFragment.TAG,
            bundle
        )
    }

    /**
     * No bundle argument is passed here, only the last tag and the "FrgShare" literal.
     */
    override fun vOpenFragmentShare() {
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "FrgShare"
        )
    }

    /**
     * The lastTag parameter shadows the field and is recorded as the new lastTag. A caller passing
     * "FrgMyProfile" adds KEY_IS_MY = true; any other value leaves that key absent rather than
     * false. hasReplace is given as false, so the album screen takes the push path.
     */
    override fun vOpenAlbumDetail(lastTag: String, albumId: String) {
        val bundle = Bundle()
        if (lastTag == "FrgMyProfile") {
            bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_MY.name, true)
        }
        bundle.putString(AppConstants.KeyPassData.KEY_ALBUM_ID.name, albumId)

        this@CoreNavigationActivity.openFragmentByTag(
            lastTag, "FrgAlbumDetail", bundle, false
        )
    }

    /**
     * groupId may be null and is then stored as null. The invite flag is always written under
     * KEY_IS_INVITE_XMPP_GROUP.
     */
    override fun vOpenChoosePeopleFragment(groupId: String?, isInviteXmppGroup: Boolean) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_GROUP_ID.name, groupId)
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_INVITE_XMPP_GROUP.name, isInviteXmppGroup)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ChoosePeopleFragment.TAG, bundle
        )
    }

    /**
     * The user is serialized to JSON with Gson under KEY_USER_DATA. A null user stores "", so the
     * key is always present and the reader must treat "" as no user. vOpenProfileSearchFragment
     * uses the same key for a plain user id, not JSON.
     */
    override fun vOpenEditInfoFragment(userData: LoginData?) {
        val bundle = Bundle()
        bundle.putString(
            AppConstants.KeyPassData.KEY_USER_DATA.name,
            if (userData != null) {
                Gson().toJson(userData)
            } else {
                ""
            }
        )
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, EditInfoFragment.TAG, bundle
        )
    }

    /**
     * The event id goes under KEY_EVENT_ID, the same key the share and explore-event screens use.
     */
    override fun vOpenGoldenBallResultFragment(eventId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_EVENT_ID.name, eventId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag,
            FrgGoldenBallResult.TAG,
            bundle
        )
    }

    /**
     * A fresh empty Bundle is passed, so SearchUserFragment receives non-null arguments with no
     * keys.
     */
    override fun vOpenSearchUserFragment() {
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, SearchUserFragment.TAG, Bundle()
        )
    }

    override fun vOpenSingleChatFragment(memberId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_MEMBER_ID.name, memberId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, SingleChatFragment.TAG, bundle
        )
    }

    override fun vOpenDetailGroupChatFragment(groupId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_GROUP_ID.name, groupId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, DetailGroupChatFragment.TAG, bundle
        )
    }

    /**
     * The caller's bundle, null included, becomes the arguments of ForwardAttachmentChatFragment
     * unchanged.
     */
    override fun vOpenForwardAttachmentChatFragment(bundle: Bundle?) {
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ForwardAttachmentChatFragment.TAG, bundle
        )
    }

    /**
     * Add-member and select-admin send only the group id, under KEY_GROUP_ID, the same key the
     * group detail and choose-people screens read.
     */
    override fun vOpenAddMemberFragment(groupId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_GROUP_ID.name, groupId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, AddMemberFragment.TAG, bundle
        )
    }

    override fun vOpenSelectAdminFragment(groupId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_GROUP_ID.name, groupId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, SelectAdminFragment.TAG, bundle
        )
    }

    override fun vOpenFileByDefaultApp(file: File) {

    }

    override fun vOpenContactListFragment(uuid: String) {
    }

    /**
     * The phone number is stored even when it is null. vOpenVerifyCodeScreen, by contrast, leaves
     * KEY_NEW_PHONE out for null or empty input.
     */
    override fun vOpenVerifyPhoneFragment(phoneNumber: String?) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_NEW_PHONE.name, phoneNumber)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, VerifyPhoneFragment.TAG, bundle
        )
    }

    override fun vOpenAppInfoFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, AppInfoFragment.TAG, bundle
        )
    }

    override fun vOpenDetailPostFragment(postId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_POST_ID.name, postId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, PushDetailPostFragment.TAG, bundle
        )
    }

    override fun vOpenEcommerceFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, EcommerceFragment.TAG, bundle
        )
    }

    /**
     * The category id and display name travel together. A shopping category screen needs both
     * keys, KEY_CATEGORY_ID and KEY_CATEGORY_NAME.
     */
    override fun vOpenShoppingCategoryFragment(categoryId: String, name: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_CATEGORY_ID.name, categoryId)
        bundle.putString(AppConstants.KeyPassData.KEY_CATEGORY_NAME.name, name)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ShoppingCategoryFragment.TAG, bundle
        )
    }

    override fun vOpenCartDetailFragment(productId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_PRODUCT_ID.name, productId)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, CartDetailFragment.TAG, bundle
        )
    }

    override fun vOpenEcomInfoFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, EcomInfoFragment.TAG, bundle
        )
    }

    override fun vOpenEcomOrderFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, EcomOrderFragment.TAG, bundle
        )
    }

    override fun vOpenEcomMyOrderFragment() {
        val bundle = Bundle()
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, EcomMyOrderFragment.TAG, bundle
        )
    }

    /**
     * The header flag is always written under KEY_IS_HEADER for FrgFindFriends.
     */
    override fun vOpenSearchFindFriendFragment(isHeader: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(AppConstants.KeyPassData.KEY_IS_HEADER.name, isHeader)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "FrgFindFriends", bundle
        )
    }

    /**
     * A null bundle is passed explicitly; the FrgGhostChat branch attaches no arguments in any
     * case.
     */
    override fun vOpenGhostChat() {
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "FrgGhostChat", null
        )
    }

    /**
     * The image links go under KEY_EDIT_IMAGES, the same key vOpenEditorPhoto uses for its links.
     */
    override fun vOpenPreviewMultiImage(links: Array<String>) {
        val bundle = Bundle()
        bundle.putStringArray(AppConstants.KeyPassData.KEY_EDIT_IMAGES.name, links)
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "FrgEditImages", bundle
        )
    }

    /**
     * A null isEditAvatarOrCover becomes false, so KEY_EDIT_IMAGES_AVATAR_COVER is always present
     * in the bundle.
     */
    override fun vOpenEditorPhoto(links: Array<String>, isEditAvatarOrCover: Boolean?) {
        val bundle = Bundle()
        bundle.putStringArray(AppConstants.KeyPassData.KEY_EDIT_IMAGES.name, links)
        bundle.putBoolean(
            AppConstants.KeyPassData.KEY_EDIT_IMAGES_AVATAR_COVER.name, isEditAvatarOrCover ?: false
        )
        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "CustomEditorPhotoFragment", bundle
        )
    }

    /**
     * "OBJECT_TYPE" and "TYPE_CLICK" are literal keys, not KeyPassData names, so the reader must
     * use these exact strings. The value stored for TYPE_CLICK is the int typeClick.type, not the
     * enum itself. A null categoryId is stored as null.
     */
    override fun vOpenExploreAllListExploreFragment(
        current: String, objId: Int, typeClick: TypeExploreClick, categoryId: String?
    ) {
        val bundle = Bundle()
        bundle.putInt("OBJECT_TYPE", objId)
        bundle.putInt("TYPE_CLICK", typeClick.type)
        bundle.putString(AppConstants.KeyPassData.KEY_CATEGORY_ID.name, categoryId)

        // This uses the caller's `current` as the last tag instead of lastTag.
        this@CoreNavigationActivity.openFragmentByTag(
            current, ExploreAllListFragment.TAG, bundle
        )
    }

    override fun vOpenExploreEventFragment(eventId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_EVENT_ID.name, eventId)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ExploreEventFragment.TAG, bundle
        )
    }

    override fun vOpenExploreMerchantFragment(partnerId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_PARTNER_ID.name, partnerId)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, ExploreMerchantFragment.TAG, bundle
        )
    }

    /**
     * The deal id is stored under KEY_PROMOTION_ID, not under a deal-specific key.
     */
    override fun vOpenExploreDealDetail(dealId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_PROMOTION_ID.name, dealId)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, FrgDealDetail.TAG, bundle
        )
    }

    /**
     * The challenge id goes under KEY_CHALLENGE_ID and targets the literal "FrgChallengeDetail"
     * branch.
     */
    override fun vOpenChallengeFromExplore(challengeId: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.KeyPassData.KEY_CHALLENGE_ID.name, challengeId)

        this@CoreNavigationActivity.openFragmentByTag(
            this@CoreNavigationActivity.lastTag, "FrgChallengeDetail", bundle
        )
    }

    /**
     * Both targets get the tab under KEY_CHAT_TAB_TYPE. Tab 0 opens NewChatFragment, while any
     * other value, such as 1 or -1, opens FrgSearchChat.
     */
    override fun vOpenNewChatFragment(currentTab: Int) {
        val bundle = Bundle()
        bundle.putInt(AppConstants.KeyPassData.KEY_CHAT_TAB_TYPE.name, currentTab)

        if (currentTab != 0) {
            this@CoreNavigationActivity.openFragmentByTag(
                this@CoreNavigationActivity.lastTag, "snapble.FrgSearchChat", bundle
            )
        } else {
            this@CoreNavigationActivity.openFragmentByTag(
                this@CoreNavigationActivity.lastTag, "snapble.NewChatFragment", bundle
            )
        }
    }

    /**
     * Plain holder for optional values such as request and result codes, a result Bundle, ids,
     * strings, an Intent and a string array. Every property is a val that defaults to null, except
     * code and target_type, which default to 0. Callers name only what they need, for example
     * InputMainParam(requestCode = 1, dataIntent = intent). It is an ordinary class, not a data
     * class, so it has no generated equals, hashCode or copy.
     */
    class InputMainParam(
        val requestCode: Int? = null,
        val resultCode: Int? = null,
        val resultData: Bundle? = null,
        val _id: String? = null,
        val dataStr: String? = null,
        val dataIntent: Intent? = null,
        val code: Int = 0,
        val target_type: Int = 0,
        val thread_id: String? = null,
        val messageId: String? = null,
        val tmpMessage: String? = null,
        val dataArrayString: Array<String>? = null
    )
}
