package app.deli.com.snapble.di.component;

import android.content.Context;
import app.deli.com.snapble.data.network.ApiHeader;
import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideApiKey$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideAppType$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideAppVersion$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideLangId$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide_ProvideEditorPhotoFragment;
import app.deli.com.snapble.ui.main.act_main.MainActivityModule;
import app.deli.com.snapble.ui.main.act_main.MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor;
import app.deli.com.snapble.ui.main.act_main.interactor.MainInteractor;
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter;
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter_Factory;
import app.deli.com.snapble.ui.main.act_main.view.IMainView;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsProvide_ProvideFrgTabs;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatProvide_ProvideSettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatProvide_ProvideSettingSingleChatFragment;
import app.deli.com.snapble.ui.main.explore.ExploreProvide_ProvideExploreFragment;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide_ProvideExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantProvide_ProvideExploreMerchantFragment;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_preview_image.PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_preview_video.PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_challenge_detail.FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_deal_detail.FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_edit_image.FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_my_profile.FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_share.FrgShareProvide_ProvideFrgShare$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_share_from_outside.FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease;
import app.deli.com.snapble.ui.main.group_member.GroupMemberProvide_ProvideGroupMemberFragment;
import app.deli.com.snapble.ui.main.my_profile_edit_info.EditInfoProvide_ProvideEditInfoFragment;
import app.deli.com.snapble.ui.main.my_profile_notification.ProfileNotificationProvide_ProvideProfileNotificationFragment;
import app.deli.com.snapble.ui.main.my_profile_search.ProfileSearchProvide_ProvideProfileSearchFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.ProfileAppSettingProvide_ProvideProfileAppSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.LovedListProvide_ProvideLovedListFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.RequestFollowingProvide_ProvideRequestFollowingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.ProfileSettingProvide_ProvideProfileSettingFragment;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeProvide_ProvidePersonHomeFragment;
import app.deli.com.snapble.ui.main.push_detail_post.PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.search_user.SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminProvide_ProvideSelectAdminFragment;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_event.ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_post.SharePostProvide_ProvideSharePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryProvide_ProvideShoppingCategoryFragment;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatProvide_ProvideSingleChatFragment;
import app.deli.com.snapble.ui.main.verify_phone_number.VerifyPhoneProvide_ProvideVerifyPhoneFragment;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.FrgSearchChatProvide_ProvideFrgGhostChat;
import app.deli.com.snapble.ui.main_chat.ghost_chat.FrgGhostChatProvide_ProvideFrgGhostChat;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatProvide_ProvideHomeChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatProvide_ProvideNewChatFragment;
import app.deli.com.snapble.ui.verify_code.VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease;

import javax.inject.Provider;

/**
 * Root component for the app. The main-activity subcomponent reads these four fields through its
 * enclosing instance. The provider fields are called with get() and appModule is passed on as is,
 * so all four must be set before any subcomponent accessor runs.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Supplies the Context to both the API helper and the main interactor. Each construction calls
     * get() separately, so whether they share one Context depends on how this provider is bound.
     */
    private Provider<Context> provideContext$app_snapbleReleaseProvider;
    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;
    /**
     * Supplies the protected part of every ApiHeader built below. It is read on each
     * getApiHeader() call, not held by the subcomponent.
     */
    private Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeader$app_snapbleReleaseProvider;
    /**
     * Passed straight to the static proxy methods. Every header value, scheduler provider and
     * composite disposable comes back from this one module instance on each call.
     */
    private AppModule appModule;

    /*
     * Main-activity subcomponent: holds its fragment subcomponent builder providers and
     * the accessors that assemble its API helpers, interactor and presenter from the
     * app-level providers.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
        /**
         * One provider of a subcomponent builder for each screen hosted by the main activity.
         * Field types follow the provide-method class names as they stand. For example, the
         * search-chat builder is nested in FrgSearchChatProvide_ProvideFrgGhostChat.
         */
        private Provider<EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.Builder>
                editInfoFragmentSubcomponentBuilderProvider;
        private Provider<EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.Builder>
                editorPhotoFragmentSubcomponentBuilderProvider;
        private Provider<ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease.ExploreAllListFragmentSubcomponent.Builder>
                exploreAllListFragmentSubcomponentBuilderProvider;
        private Provider<ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.Builder>
                exploreEventFragmentSubcomponentBuilderProvider;
        private Provider<ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.Builder>
                exploreFragmentSubcomponentBuilderProvider;
        private Provider<ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.Builder>
                exploreMerchantFragmentSubcomponentBuilderProvider;
        private Provider<ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.Builder>
                forwardAttachmentChatFragmentSubcomponentBuilderProvider;
        private Provider<FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.Builder>
                frgAlbumDetailSubcomponentBuilderProvider;
        private Provider<FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent.Builder>
                frgChallengeDetailSubcomponentBuilderProvider;
        private Provider<FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease.FrgDealDetailSubcomponent.Builder>
                frgDealDetailSubcomponentBuilderProvider;
        private Provider<FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease.FrgEditImagesSubcomponent.Builder>
                frgEditImagesSubcomponentBuilderProvider;
        private Provider<FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.Builder>
                frgEditPostSubcomponentBuilderProvider;
        private Provider<FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent.Builder>
                frgFindFriendsSubcomponentBuilderProvider;
        private Provider<FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent.Builder>
                frgGhostChatSubcomponentBuilderProvider;
        private Provider<GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent.Builder>
                frgGoldenBallResultSubcomponentBuilderProvider;
        private Provider<FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent.Builder>
                frgMyProfileSubcomponentBuilderProvider;
        private Provider<FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent.Builder>
                frgOtherProfileSubcomponentBuilderProvider;
        private Provider<FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent.Builder>
                frgRegisterSelectImageSubcomponentBuilderProvider;
        private Provider<FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent.Builder>
                frgSearchChatSubcomponentBuilderProvider;
        private Provider<FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent.Builder>
                frgShareFromOutsideSubcomponentBuilderProvider;
        private Provider<FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent.Builder>
                frgShareSubcomponentBuilderProvider;
        private Provider<FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent.Builder>
                frgTabsSubcomponentBuilderProvider;
        private Provider<GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent.Builder>
                groupMemberFragmentSubcomponentBuilderProvider;
        private Provider<HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent.Builder>
                homeChatFragmentSubcomponentBuilderProvider;
        private Provider<LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent.Builder>
                lovedListFragmentSubcomponentBuilderProvider;
        private Provider<NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent.Builder>
                newChatFragmentSubcomponentBuilderProvider;
        private Provider<PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent.Builder>
                personalHomeFragmentSubcomponentBuilderProvider;
        private Provider<PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent.Builder>
                previewImageFragmentSubcomponentBuilderProvider;
        private Provider<PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent.Builder>
                previewVideoFragmentSubcomponentBuilderProvider;
        private Provider<ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent.Builder>
                profileAccountSettingFragmentSubcomponentBuilderProvider;
        private Provider<ProfileAppSettingProvide_ProvideProfileAppSettingFragment.ProfileAppSettingFragmentSubcomponent.Builder>
                profileAppSettingFragmentSubcomponentBuilderProvider;
        private Provider<ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent.Builder>
                profileNotificationFragmentSubcomponentBuilderProvider;
        private Provider<ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent.Builder>
                profileSearchFragmentSubcomponentBuilderProvider;
        private Provider<ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent.Builder>
                profileSettingFragmentSubcomponentBuilderProvider;
        private Provider<PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent.Builder>
                pushDetailPostFragmentSubcomponentBuilderProvider;
        private Provider<RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent.Builder>
                registerSelectAvatarFragmentSubcomponentBuilderProvider;
        private Provider<RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.Builder>
                registerSelectBackgroundFragmentSubcomponentBuilderProvider;
        private Provider<RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent.Builder>
                registerUpdateInfoFragmentSubcomponentBuilderProvider;
        private Provider<RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent.Builder>
                requestFollowingFragmentSubcomponentBuilderProvider;
        private Provider<SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent.Builder>
                searchUserFragmentSubcomponentBuilderProvider;
        private Provider<SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent.Builder>
                selectAdminFragmentSubcomponentBuilderProvider;
        private Provider<SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent.Builder>
                settingGroupChatFragmentSubcomponentBuilderProvider;
        private Provider<SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent.Builder>
                settingSingleChatFragmentSubcomponentBuilderProvider;
        private Provider<ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease.ShareChallengeFragmentSubcomponent.Builder>
                shareChallengeFragmentSubcomponentBuilderProvider;
        private Provider<ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease.ShareEventFragmentSubcomponent.Builder>
                shareEventFragmentSubcomponentBuilderProvider;
        private Provider<ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease.ShareOutsideFragmentSubcomponent.Builder>
                shareOutsideFragmentSubcomponentBuilderProvider;
        private Provider<SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent.Builder>
                sharePartnerFragmentSubcomponentBuilderProvider;
        private Provider<SharePostProvide_ProvideSharePostFragment$app_snapbleRelease.SharePostFragmentSubcomponent.Builder>
                sharePostFragmentSubcomponentBuilderProvider;
        private Provider<SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease.SharePromotionFragmentSubcomponent.Builder>
                sharePromotionFragmentSubcomponentBuilderProvider;
        private Provider<ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent.Builder>
                shoppingCategoryFragmentSubcomponentBuilderProvider;
        private Provider<SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent.Builder>
                singleChatFragmentSubcomponentBuilderProvider;
        /**
         * This builder type is VerifyCodeActivitySubcomponent, nested in the fragment provide
         * class. The field type has to match that nested name exactly.
         */
        private Provider<VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease.VerifyCodeActivitySubcomponent.Builder>
                verifyCodeActivitySubcomponentBuilderProvider;
        private Provider<VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent.Builder>
                verifyPhoneFragmentSubcomponentBuilderProvider;

        /**
         * Taken from the builder once. getIMainInteractor() passes it on every call.
         */
        private MainActivityModule mainActivityModule;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            // Assigned before initialize(builder), so the module is already in place while
            // initialization runs.
            mainActivityModule = builder.mainActivityModule;
            initialize(builder);
        }

        /**
         * Builds a new public header on each call from the API key, language id, app type and app
         * version. Each value is asked of appModule at the time of the call.
         */
        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            return new ApiHeader.PublicApiHeader(
                    AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(
                            appModule),
                    AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(
                            appModule),
                    AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(
                            appModule),
                    AppModule_ProvideAppVersion$app_snapbleReleaseFactory
                            .proxyProvideAppVersion$app_snapbleRelease(appModule),
                    AppModule_ProvideAppVersion$app_snapbleReleaseFactory
                            .proxyProvideAppVersion$app_snapbleRelease(appModule));
        }

        /**
         * Pairs a freshly built public header with whatever the protected-header provider returns.
         * Nothing is cached here, so each caller gets its own ApiHeader object.
         */
        private ApiHeader getApiHeader() {
            return new ApiHeader(
                    getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        /**
         * Each call builds a new AppApiHelper around a new ApiHeader. Two helpers built one after
         * the other never share a header instance.
         */
        private AppApiHelper getAppApiHelper() {
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        /**
         * The interactor gets the context, the preference helper and an API helper built just for
         * it. Calling this twice yields two interactors with two separate API helpers.
         */
        private MainInteractor getMainInteractor() {
            return new MainInteractor(
                    provideContext$app_snapbleReleaseProvider.get(),
                    providePrefHelper$app_snapbleReleaseProvider.get(),
                    getAppApiHelper());
        }

        /**
         * Hands the concrete MainInteractor to the module's provide method, which returns it as
         * IMainInteractor. The presenter is typed only against that interface.
         */
        private IMainInteractor getIMainInteractor() {
            return MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory
                    .proxyProvideMainInteractor$app_snapbleRelease(mainActivityModule, getMainInteractor());
        }

        /**
         * Each call builds a whole new chain: presenter, interactor, API helper and headers. The
         * view type is fixed to IMainView and the interactor type to IMainInteractor.
         */
        private MainPresenter<IMainView, IMainInteractor>
        getMainPresenterOfIMainViewAndIMainInteractor() {
            // newMainPresenter takes its arguments by position: interactor, scheduler provider,
            // then composite disposable. Whether the disposable is shared with other presenters
            // depends on what appModule returns, not on this class.
            return MainPresenter_Factory.newMainPresenter(getIMainInteractor(),
                    AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                            .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                    AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                            .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }
    }
}
