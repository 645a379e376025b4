/*
 * Declares the navigation commands a core screen exposes, extending ICoreView with one method per
 * destination, covering login and registration steps, chat, explore, e-commerce, profile settings
 * and sharing. Callers pass only ids, tags, flags, links or a Bundle, and the implementing view
 * decides how each screen is opened. Only one member carries a body, so an implementer must supply
 * all the others.
 */
package app.deli.com.snapble.ui.core.sub.navigation

import android.os.Bundle
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick

interface ICoreNavigationView : ICoreView {
    fun vOpenLoginScreen(isFinish: Boolean, tag: String)

    fun vOpenRegister(isFinish: Boolean, tag: String)

    fun vOpenSearchFindFriendFragment(isHeader: Boolean)

    fun vOpenSelectAdminFragment(groupId: String)

    fun vOpenGhostChat()

    /**
     * The explicit Unit return type here, and on vOpenExploreDealDetail and
     * vOpenExploreEventFragment, means the same as leaving it out.
     */
    fun vOpenTabConversation(): Unit

    fun vOpenAddMemberFragment(groupId: String)

    fun vOpenNewChatFragment(currentTab: Int)

    fun vOpenSingleChatFragment(memberId: String)

    fun vOpenDetailGroupChatFragment(groupId: String)

    /**
     * Both parameters have defaults, so callers may omit either. Kotlin always takes default
     * values from this declaration, and an overriding implementation cannot declare its own.
     */
    fun vOpenChoosePeopleFragment(groupId: String? = null, isInviteXmppGroup: Boolean = false)

    /**
     * phoneNumber defaults to null, so implementations must handle a call that gives no number.
     */
    fun vOpenVerifyPhoneFragment(phoneNumber: String? = null)

    fun vOpenContactListFragment(uuid: String)

    fun vOpenListEventLocations(eventId: String)

    /**
     * userId defaults to null, and nothing here limits which Int values mode may take.
     */
    fun vOpenProfileSearchFragment(mode: Int, userId: String? = null)

    fun vOpenRequestFollowingFragment()

    /**
     * This is the only share method whose postId is non-null, and the partner, promotion, event
     * and challenge variants all accept a null postId.
     */
    fun vOpenSharePostScreen(currentTag: String, postId: String, isEditMode: Boolean)

    fun vOpenSharePartnerScreen(partnerId: String, isEditMode: Boolean, postId: String?)

    fun vOpenSharePromotionScreen(promotionId: String, isEditMode: Boolean, postId: String?)

    fun vOpenShareEventScreen(currentTag: String, eventId: String, data: String, isEditPostMode: Boolean, postId: String?)

    fun vOpenShareChallengeScreen(challengeId: String, isEditMode: Boolean, postId: String?)

    fun vOpenEcommerceFragment()

    fun vOpenCallActivity(callerId: String?, receive: String?)

    fun vOpenExploreMerchantFragment(partnerId: String)

    /**
     * categoryId is the only nullable argument here, so implementations must handle a null
     * category for any typeClick.
     */
    fun vOpenExploreAllListExploreFragment(
        current: String,
        objId: Int,
        typeClick: TypeExploreClick,
        categoryId: String?,
    )

    fun vOpenExploreDealDetail(dealId: String): Unit

    fun vOpenExploreEventFragment(eventId: String): Unit

    fun vResetRootMenuTab(tab: Int)

    fun vOpenPreviewMultiImage(links: Array<String>)

    fun vOpenForwardAttachmentChatFragment(bundle: Bundle?)

    fun vOpenEditInfoFragment(userData: LoginData?)

    fun vOpenMyFollower()

    fun vOpenCartDetailFragment(productId: String)

    fun vOpenChallengeFromExplore(challengeId: String)

    fun vOpenDetailPostFragment(postId: String)

    /**
     * This is the only member with a body, which is empty, so an implementation that does not
     * override it silently ignores the call.
     */
    fun vOpenDetailRankingListBaseOnType(
        lastTag: String,
        rankingId: String,
        type: String,
        data: String,
    ) {
    }

    fun vOpenEcomInfoFragment()

    fun vOpenEcomMyOrderFragment()

    fun vOpenEcomOrderFragment()

    fun vGoBackEcomFragment()

    /**
     * isEditAvatarOrCover is a nullable Boolean that defaults to false, so an explicit null is a
     * third value implementations must handle.
     */
    fun vOpenEditorPhoto(links: Array<String>, isEditAvatarOrCover: Boolean? = false)

    /**
     * No unit or range for heightKeyboard is enforced by this signature.
     */
    fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int)

    fun vOpenGoldenBallResultFragment(eventId: String)

    fun vOpenProfileOtherScreen(lastTag: String, userId: String?)

    fun vOpenMyProfile()

    fun vOpenAppInfoFragment()

    fun vOpenRegisterUpdateAvatar()

    fun vOpenRegisterUpdateBackground(avatarTag: String)

    fun vOpenRegisterUpdateInfo()

    fun vOpenLovedListFragment()

    fun vOpenSearchUserFragment()

    fun vOpenShoppingCategoryFragment(categoryId: String, name: String)

    fun vOpenProfileSettingFragment()

    fun vOpenProfileNotificationFragment()

    fun vOpenProfileAppSettingFragment()

    fun vOpenProfileAccountSettingFragment()

    fun vOpenAlbumDetail(lastTag: String, albumId: String)

    fun vOpenFragmentShare()

    fun vOpenShareOutsideScreen(bundle: Bundle)

    /**
     * Both tag and bundle are nullable, so implementations must cope with either being absent.
     */
    fun vOpenMainRoomChatScreen(tag: String?, bundle: Bundle?)
}
