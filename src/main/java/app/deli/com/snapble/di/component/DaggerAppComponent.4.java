package app.deli.com.snapble.di.component;

import androidx.fragment.app.Fragment;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindClientActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindFilterCameraActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindLoginActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainCallChatActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindSplashActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindVideoEditorActivity;
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity;
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide_ProvideEditorPhotoFragment;
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment;
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity;
import app.deli.com.snapble.ui.login.view.LoginActivity;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity;
import app.deli.com.snapble.ui.main.add_member.AddMemberProvide_ProvideAddMemberFragment;
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment;
import app.deli.com.snapble.ui.main.app_info.AppInfoProvide_ProvideAppInfoFragment;
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailProvide_ProvideCartDetailFragment;
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.FrgTabs;
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoProvide_ProvideEcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderProvide_ProvideEcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderProvide_ProvideEcomOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment;
import app.deli.com.snapble.ui.main.explore.ExploreProvide_ProvideExploreFragment;
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide_ProvideEcommerceFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide_ProvideExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantProvide_ProvideExploreMerchantFragment;
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment;
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment;
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail;
import app.deli.com.snapble.ui.main.fr_camera.CameraProvide_ProvideCameraFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment;
import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment;
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment;
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment;
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail;
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail;
import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages;
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost;
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult;
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile;
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage;
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare;
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside;
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatProvide_ProvideDetailGroupChatFragment;
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment;
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment;
import app.deli.com.snapble.ui.main.my_profile_edit_info.EditInfoProvide_ProvideEditInfoFragment;
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment;
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment;
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment;
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment;
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment;
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment;
import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment;
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment;
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment;
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment;
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment;
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment;
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment;
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment;
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment;
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide_ProvideChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat;
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat;
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment;
import app.deli.com.snapble.ui.splash.view.SplashActivity;
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity;
import app.deli.com.snapble.ui.video_editor.view.VideoEditorActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the app. It holds one provider per activity subcomponent builder, and the
 * nested subcomponents reach these through the outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field is a provider of a builder, not a builder. Every lookup through the provider can
     * yield a fresh builder for one injection. These fields are read by the inner class when its
     * map is built, so they must be assigned before any fragment injector is requested, or the map
     * would carry an unset provider.
     */
    private Provider<ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.Builder> clientPartnerActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent.Builder> filterCameraActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent.Builder> mainCallChatActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent.Builder> videoEditorActivitySubcomponentBuilderProvider;

    /**
     * A non-static inner class, so it can read the activity-level providers of the enclosing
     * component through DaggerAppComponent.this. A static nested class could not do that without
     * being handed the outer instance.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
        /**
         * Providers for the fragment subcomponents scoped under the main activity subcomponent.
         * Each one is paired with its fragment class as a key in the map below. Adding a fragment
         * here without a matching put means that fragment cannot be injected.
         */
        private Provider<AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.Builder> addMemberFragmentSubcomponentBuilderProvider;
        private Provider<AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.Builder> appInfoFragmentSubcomponentBuilderProvider;
        private Provider<CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent.Builder> cameraFragmentSubcomponentBuilderProvider;
        private Provider<CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder> cartDetailFragmentSubcomponentBuilderProvider;
        private Provider<ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder> chatManagerFragmentSubcomponentBuilderProvider;
        private Provider<ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder> choosePeopleFragmentSubcomponentBuilderProvider;
        private Provider<CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.Builder> createPostNewDesignFragmentSubcomponentBuilderProvider;
        private Provider<DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.Builder> detailGroupChatFragmentSubcomponentBuilderProvider;
        private Provider<EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder> ecomInfoFragmentSubcomponentBuilderProvider;
        private Provider<EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder> ecomMyOrderFragmentSubcomponentBuilderProvider;
        private Provider<EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder> ecomOrderFragmentSubcomponentBuilderProvider;
        private Provider<EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.Builder> ecommerceFragmentSubcomponentBuilderProvider;
        private Provider<EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.Builder> editInfoFragmentSubcomponentBuilderProvider;
        private Provider<EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.Builder> editorPhotoFragmentSubcomponentBuilderProvider;
        private Provider<ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease.ExploreAllListFragmentSubcomponent.Builder> exploreAllListFragmentSubcomponentBuilderProvider;
        private Provider<ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.Builder> exploreEventFragmentSubcomponentBuilderProvider;
        private Provider<ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.Builder> exploreFragmentSubcomponentBuilderProvider;
        private Provider<ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.Builder> exploreMerchantFragmentSubcomponentBuilderProvider;
        private Provider<ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.Builder> forwardAttachmentChatFragmentSubcomponentBuilderProvider;

        /**
         * Builds the class-to-factory table that the dispatching injector consults. A new map is
         * built on every call, and nothing here caches it. Callers that need the same table twice
         * get two equal but distinct maps.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The argument 72 is the expected entry count: 7 activity entries taken from the outer
            // component plus 65 entries from this subcomponent gives 72. It only presizes the
            // backing map, so a wrong count costs resizing, not correctness. Still, keep it equal
            // to the number of puts when adding or removing a line. Each provider is cast to the
            // raw Provider type because Provider of a specific builder is not a subtype of
            // Provider of AndroidInjector.Factory under Java generics, even though the builder
            // itself is such a factory. The cast is unchecked, so a provider of the wrong builder
            // type would only fail when that entry is used. Keys are exact classes. A second put
            // with the same class replaces the first instead of failing, so each class must appear
            // once. Insertion order has no effect on lookup. The activity keys are also listed in
            // this fragment-level table, and a fragment instance never has one of those classes.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(72).put(MainActivity.class, (javax.inject.Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider).put(SplashActivity.class, (javax.inject.Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider).put(LoginActivity.class, (javax.inject.Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider).put(MainCallChatActivity.class, (javax.inject.Provider) DaggerAppComponent.this.mainCallChatActivitySubcomponentBuilderProvider).put(FilterCameraActivity.class, (javax.inject.Provider) DaggerAppComponent.this.filterCameraActivitySubcomponentBuilderProvider).put(VideoEditorActivity.class, (javax.inject.Provider) DaggerAppComponent.this.videoEditorActivitySubcomponentBuilderProvider).put(ClientPartnerActivity.class, (javax.inject.Provider) DaggerAppComponent.this.clientPartnerActivitySubcomponentBuilderProvider).put(CameraFragment.class, (javax.inject.Provider) cameraFragmentSubcomponentBuilderProvider).put(VerifyCodeActivity.class, (javax.inject.Provider) verifyCodeActivitySubcomponentBuilderProvider).put(CreatePostNewDesignFragment.class, (javax.inject.Provider) createPostNewDesignFragmentSubcomponentBuilderProvider).put(ShareOutsideFragment.class, (javax.inject.Provider) shareOutsideFragmentSubcomponentBuilderProvider).put(SharePostFragment.class, (javax.inject.Provider) sharePostFragmentSubcomponentBuilderProvider).put(ShareEventFragment.class, (javax.inject.Provider) shareEventFragmentSubcomponentBuilderProvider).put(ShareChallengeFragment.class, (javax.inject.Provider) shareChallengeFragmentSubcomponentBuilderProvider).put(SharePromotionFragment.class, (javax.inject.Provider) sharePromotionFragmentSubcomponentBuilderProvider).put(SharePartnerFragment.class, (javax.inject.Provider) sharePartnerFragmentSubcomponentBuilderProvider).put(ChatManagerFragment.class, (javax.inject.Provider) chatManagerFragmentSubcomponentBuilderProvider).put(PersonalHomeFragment.class, (javax.inject.Provider) personalHomeFragmentSubcomponentBuilderProvider).put(RegisterUpdateInfoFragment.class, (javax.inject.Provider) registerUpdateInfoFragmentSubcomponentBuilderProvider).put(RegisterSelectAvatarFragment.class, (javax.inject.Provider) registerSelectAvatarFragmentSubcomponentBuilderProvider).put(RegisterSelectBackgroundFragment.class, (javax.inject.Provider) registerSelectBackgroundFragmentSubcomponentBuilderProvider).put(ExploreFragment.class, (javax.inject.Provider) exploreFragmentSubcomponentBuilderProvider).put(ExploreMerchantFragment.class, (javax.inject.Provider) exploreMerchantFragmentSubcomponentBuilderProvider).put(FrgDealDetail.class, (javax.inject.Provider) frgDealDetailSubcomponentBuilderProvider).put(ExploreAllListFragment.class, (javax.inject.Provider) exploreAllListFragmentSubcomponentBuilderProvider).put(ExploreEventFragment.class, (javax.inject.Provider) exploreEventFragmentSubcomponentBuilderProvider).put(PreviewVideoFragment.class, (javax.inject.Provider) previewVideoFragmentSubcomponentBuilderProvider).put(PreviewImageFragment.class, (javax.inject.Provider) previewImageFragmentSubcomponentBuilderProvider).put(FrgChallengeDetail.class, (javax.inject.Provider) frgChallengeDetailSubcomponentBuilderProvider).put(FrgGoldenBallResult.class, (javax.inject.Provider) frgGoldenBallResultSubcomponentBuilderProvider).put(EditorPhotoFragment.class, (javax.inject.Provider) editorPhotoFragmentSubcomponentBuilderProvider).put(HomeChatFragment.class, (javax.inject.Provider) homeChatFragmentSubcomponentBuilderProvider).put(NewChatFragment.class, (javax.inject.Provider) newChatFragmentSubcomponentBuilderProvider).put(FrgOtherProfile.class, (javax.inject.Provider) frgOtherProfileSubcomponentBuilderProvider).put(FrgAlbumDetail.class, (javax.inject.Provider) frgAlbumDetailSubcomponentBuilderProvider).put(ChoosePeopleFragment.class, (javax.inject.Provider) choosePeopleFragmentSubcomponentBuilderProvider).put(FrgMyProfile.class, (javax.inject.Provider) frgMyProfileSubcomponentBuilderProvider).put(EditInfoFragment.class, (javax.inject.Provider) editInfoFragmentSubcomponentBuilderProvider).put(ProfileNotificationFragment.class, (javax.inject.Provider) profileNotificationFragmentSubcomponentBuilderProvider).put(ProfileSettingFragment.class, (javax.inject.Provider) profileSettingFragmentSubcomponentBuilderProvider).put(ProfileAccountSettingFragment.class, (javax.inject.Provider) profileAccountSettingFragmentSubcomponentBuilderProvider).put(ProfileAppSettingFragment.class, (javax.inject.Provider) profileAppSettingFragmentSubcomponentBuilderProvider).put(RequestFollowingFragment.class, (javax.inject.Provider) requestFollowingFragmentSubcomponentBuilderProvider).put(LovedListFragment.class, (javax.inject.Provider) lovedListFragmentSubcomponentBuilderProvider).put(ProfileSearchFragment.class, (javax.inject.Provider) profileSearchFragmentSubcomponentBuilderProvider).put(FrgShare.class, (javax.inject.Provider) frgShareSubcomponentBuilderProvider).put(FrgRegisterSelectImage.class, (javax.inject.Provider) frgRegisterSelectImageSubcomponentBuilderProvider).put(FrgEditPost.class, (javax.inject.Provider) frgEditPostSubcomponentBuilderProvider).put(SearchUserFragment.class, (javax.inject.Provider) searchUserFragmentSubcomponentBuilderProvider).put(SingleChatFragment.class, (javax.inject.Provider) singleChatFragmentSubcomponentBuilderProvider).put(SettingSingleChatFragment.class, (javax.inject.Provider) settingSingleChatFragmentSubcomponentBuilderProvider).put(SettingGroupChatFragment.class, (javax.inject.Provider) settingGroupChatFragmentSubcomponentBuilderProvider).put(GroupMemberFragment.class, (javax.inject.Provider) groupMemberFragmentSubcomponentBuilderProvider).put(DetailGroupChatFragment.class, (javax.inject.Provider) detailGroupChatFragmentSubcomponentBuilderProvider).put(ForwardAttachmentChatFragment.class, (javax.inject.Provider) forwardAttachmentChatFragmentSubcomponentBuilderProvider).put(AddMemberFragment.class, (javax.inject.Provider) addMemberFragmentSubcomponentBuilderProvider).put(SelectAdminFragment.class, (javax.inject.Provider) selectAdminFragmentSubcomponentBuilderProvider).put(FrgShareFromOutside.class, (javax.inject.Provider) frgShareFromOutsideSubcomponentBuilderProvider).put(VerifyPhoneFragment.class, (javax.inject.Provider) verifyPhoneFragmentSubcomponentBuilderProvider).put(AppInfoFragment.class, (javax.inject.Provider) appInfoFragmentSubcomponentBuilderProvider).put(PushDetailPostFragment.class, (javax.inject.Provider) pushDetailPostFragmentSubcomponentBuilderProvider).put(EcommerceFragment.class, (javax.inject.Provider) ecommerceFragmentSubcomponentBuilderProvider).put(ShoppingCategoryFragment.class, (javax.inject.Provider) shoppingCategoryFragmentSubcomponentBuilderProvider).put(CartDetailFragment.class, (javax.inject.Provider) cartDetailFragmentSubcomponentBuilderProvider).put(EcomOrderFragment.class, (javax.inject.Provider) ecomOrderFragmentSubcomponentBuilderProvider).put(EcomMyOrderFragment.class, (javax.inject.Provider) ecomMyOrderFragmentSubcomponentBuilderProvider).put(EcomInfoFragment.class, (javax.inject.Provider) ecomInfoFragmentSubcomponentBuilderProvider).put(FrgFindFriends.class, (javax.inject.Provider) frgFindFriendsSubcomponentBuilderProvider).put(FrgEditImages.class, (javax.inject.Provider) frgEditImagesSubcomponentBuilderProvider).put(FrgGhostChat.class, (javax.inject.Provider) frgGhostChatSubcomponentBuilderProvider).put(FrgTabs.class, (javax.inject.Provider) frgTabsSubcomponentBuilderProvider).put(FrgSearchChat.class, (javax.inject.Provider) frgSearchChatSubcomponentBuilderProvider).build();
        }

        /**
         * Returns an injector for Fragment instances that routes each instance to the factory
         * registered for its exact runtime class. A subclass of a listed fragment is not matched
         * by its parent's entry. An instance whose class has no entry makes the library's inject
         * call throw, naming the types it does support.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second argument is the string-keyed table of factories. Passing an empty map
            // means every lookup is resolved through the class-keyed table above, so any fragment
            // bound only by name would not be found. Each call yields a separate injector over a
            // freshly built table.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }
    }
}
