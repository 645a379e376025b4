package app.deli.com.snapble.di.component;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide_ProvideEditorPhotoFragment;
import app.deli.com.snapble.ui.main.add_member.AddMemberProvide_ProvideAddMemberFragment;
import app.deli.com.snapble.ui.main.app_info.AppInfoProvide_ProvideAppInfoFragment;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailProvide_ProvideCartDetailFragment;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsProvide_ProvideFrgTabs;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatProvide_ProvideSettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatProvide_ProvideSettingSingleChatFragment;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoProvide_ProvideEcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderProvide_ProvideEcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderProvide_ProvideEcomOrderFragment;
import app.deli.com.snapble.ui.main.explore.ExploreProvide_ProvideExploreFragment;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide_ProvideEcommerceFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide_ProvideExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantProvide_ProvideExploreMerchantFragment;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_camera.CameraProvide_ProvideCameraFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease;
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
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatProvide_ProvideDetailGroupChatFragment;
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
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide_ProvideChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.FrgSearchChatProvide_ProvideFrgGhostChat;
import app.deli.com.snapble.ui.main_chat.ghost_chat.FrgGhostChatProvide_ProvideFrgGhostChat;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatProvide_ProvideHomeChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatProvide_ProvideNewChatFragment;
import app.deli.com.snapble.ui.verify_code.VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease;

import javax.inject.Provider;

/**
 * Root of the object graph. Screen-level pieces hang off it as inner subcomponent classes, so each
 * of those holds a reference to the instance of this class that created it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * This is a non-static inner class, so every instance keeps a live reference to its enclosing
   * DaggerAppComponent. All the providers built below are anonymous inner classes of this class,
   * so they hold the same reference for as long as they live.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * Every field of this kind is null until initialize runs. It is not final because it is
     * assigned in initialize rather than in a constructor. Calling get() on one before initialize
     * has run throws a NullPointerException.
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
    /**
     * The "$app_snapbleRelease" suffix is part of the type's own name. This reference and the
     * matching import must keep it character for character or the type will not resolve.
     */
    private Provider<ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease.ExploreAllListFragmentSubcomponent.Builder> exploreAllListFragmentSubcomponentBuilderProvider;
    private Provider<ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.Builder> exploreEventFragmentSubcomponentBuilderProvider;
    private Provider<ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.Builder> exploreFragmentSubcomponentBuilderProvider;
    private Provider<ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.Builder> exploreMerchantFragmentSubcomponentBuilderProvider;
    private Provider<ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.Builder> forwardAttachmentChatFragmentSubcomponentBuilderProvider;
    private Provider<FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.Builder> frgAlbumDetailSubcomponentBuilderProvider;
    private Provider<FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent.Builder> frgChallengeDetailSubcomponentBuilderProvider;
    private Provider<FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease.FrgDealDetailSubcomponent.Builder> frgDealDetailSubcomponentBuilderProvider;
    private Provider<FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease.FrgEditImagesSubcomponent.Builder> frgEditImagesSubcomponentBuilderProvider;
    private Provider<FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.Builder> frgEditPostSubcomponentBuilderProvider;
    /**
     * The FrgGhostChat builder provider is declared here. Its sibling
     * frgSearchChatSubcomponentBuilderProvider uses a different outer type with a similar name.
     */
    private Provider<FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent.Builder> frgGhostChatSubcomponentBuilderProvider;

    // Sets up one provider per fragment subcomponent, each handing out a fresh builder.
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Each assignment here only stores a small Provider object. No builder or subcomponent
      // exists until some get() is called, so setup cost does not grow with how heavy each screen
      // is. No assignment reads another field, so the order of the blocks can change without
      // effect.
      this.cameraFragmentSubcomponentBuilderProvider = new Provider<CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent.Builder>() {
        @Override
        public CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent.Builder get() {
          // A new builder on every call, with nothing cached. Two get() calls return two
          // independent builders. Settings put on one builder never show up in a builder handed to
          // another caller.
          return new CameraFragmentSubcomponentBuilder();
        }
      };
      this.verifyCodeActivitySubcomponentBuilderProvider = new Provider<VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease.VerifyCodeActivitySubcomponent.Builder>() {
        @Override
        public VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease.VerifyCodeActivitySubcomponent.Builder get() {
          // As in every provider here, get() reads and writes no field of its own. Concurrent
          // calls each get their own builder without any locking in this method.
          return new VerifyCodeActivitySubcomponentBuilder();
        }
      };
      this.createPostNewDesignFragmentSubcomponentBuilderProvider = new Provider<CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.Builder>() {
        @Override
        public CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.Builder get() {
          // `new` either returns an object or throws, so this get() never returns null. If the
          // constructor throws, the exception reaches the caller and nothing is stored, so a later
          // get() tries again from scratch.
          return new CreatePostNewDesignFragmentSubcomponentBuilder();
        }
      };
      // The share providers from here down to the partner one each return their own builder type.
      // They are not interchangeable, even though the screens have similar names.
      this.shareOutsideFragmentSubcomponentBuilderProvider = new Provider<ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease.ShareOutsideFragmentSubcomponent.Builder>() {
        @Override
        public ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease.ShareOutsideFragmentSubcomponent.Builder get() {
          return new ShareOutsideFragmentSubcomponentBuilder();
        }
      };
      this.sharePostFragmentSubcomponentBuilderProvider = new Provider<SharePostProvide_ProvideSharePostFragment$app_snapbleRelease.SharePostFragmentSubcomponent.Builder>() {
        @Override
        public SharePostProvide_ProvideSharePostFragment$app_snapbleRelease.SharePostFragmentSubcomponent.Builder get() {
          return new SharePostFragmentSubcomponentBuilder();
        }
      };
      this.shareEventFragmentSubcomponentBuilderProvider = new Provider<ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease.ShareEventFragmentSubcomponent.Builder>() {
        @Override
        public ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease.ShareEventFragmentSubcomponent.Builder get() {
          return new ShareEventFragmentSubcomponentBuilder();
        }
      };
      this.shareChallengeFragmentSubcomponentBuilderProvider = new Provider<ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease.ShareChallengeFragmentSubcomponent.Builder>() {
        @Override
        public ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease.ShareChallengeFragmentSubcomponent.Builder get() {
          return new ShareChallengeFragmentSubcomponentBuilder();
        }
      };
      this.sharePromotionFragmentSubcomponentBuilderProvider = new Provider<SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease.SharePromotionFragmentSubcomponent.Builder>() {
        @Override
        public SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease.SharePromotionFragmentSubcomponent.Builder get() {
          return new SharePromotionFragmentSubcomponentBuilder();
        }
      };
      this.sharePartnerFragmentSubcomponentBuilderProvider = new Provider<SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent.Builder>() {
        @Override
        public SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent.Builder get() {
          return new SharePartnerFragmentSubcomponentBuilder();
        }
      };
      // The outer type name keeps its spelling ("Chatmananger") as declared. Any code that refers
      // to this builder type has to use the same spelling.
      this.chatManagerFragmentSubcomponentBuilderProvider = new Provider<ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder>() {
        @Override
        public ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder get() {
          return new ChatManagerFragmentSubcomponentBuilder();
        }
      };
      this.personalHomeFragmentSubcomponentBuilderProvider = new Provider<PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent.Builder>() {
        @Override
        public PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent.Builder get() {
          return new PersonalHomeFragmentSubcomponentBuilder();
        }
      };
      // The three registration providers follow one another but share no state. Each get() starts
      // a builder with nothing set on it, whatever step the user came from.
      this.registerUpdateInfoFragmentSubcomponentBuilderProvider = new Provider<RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent.Builder>() {
        @Override
        public RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent.Builder get() {
          return new RegisterUpdateInfoFragmentSubcomponentBuilder();
        }
      };
      this.registerSelectAvatarFragmentSubcomponentBuilderProvider = new Provider<RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent.Builder>() {
        @Override
        public RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent.Builder get() {
          return new RegisterSelectAvatarFragmentSubcomponentBuilder();
        }
      };
      this.registerSelectBackgroundFragmentSubcomponentBuilderProvider = new Provider<RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.Builder>() {
        @Override
        public RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.Builder get() {
          return new RegisterSelectBackgroundFragmentSubcomponentBuilder();
        }
      };
      // The explore providers, like all the others, live as long as this subcomponent instance. A
      // builder handed out here can outlast the call that asked for it, because nothing here
      // tracks or releases it.
      this.exploreFragmentSubcomponentBuilderProvider = new Provider<ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.Builder>() {
        @Override
        public ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.Builder get() {
          return new ExploreFragmentSubcomponentBuilder();
        }
      };
      this.exploreMerchantFragmentSubcomponentBuilderProvider = new Provider<ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.Builder>() {
        @Override
        public ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.Builder get() {
          return new ExploreMerchantFragmentSubcomponentBuilder();
        }
      };
      this.frgDealDetailSubcomponentBuilderProvider = new Provider<FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease.FrgDealDetailSubcomponent.Builder>() {
        @Override
        public FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease.FrgDealDetailSubcomponent.Builder get() {
          return new FrgDealDetailSubcomponentBuilder();
        }
      };
      this.exploreAllListFragmentSubcomponentBuilderProvider = new Provider<ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease.ExploreAllListFragmentSubcomponent.Builder>() {
        @Override
        public ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease.ExploreAllListFragmentSubcomponent.Builder get() {
          return new ExploreAllListFragmentSubcomponentBuilder();
        }
      };
      this.exploreEventFragmentSubcomponentBuilderProvider = new Provider<ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.Builder>() {
        @Override
        public ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.Builder get() {
          return new ExploreEventFragmentSubcomponentBuilder();
        }
      };
      this.previewVideoFragmentSubcomponentBuilderProvider = new Provider<PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent.Builder>() {
        @Override
        public PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent.Builder get() {
          return new PreviewVideoFragmentSubcomponentBuilder();
        }
      };
      this.previewImageFragmentSubcomponentBuilderProvider = new Provider<PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent.Builder>() {
        @Override
        public PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent.Builder get() {
          return new PreviewImageFragmentSubcomponentBuilder();
        }
      };
      this.frgChallengeDetailSubcomponentBuilderProvider = new Provider<FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent.Builder>() {
        @Override
        public FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent.Builder get() {
          return new FrgChallengeDetailSubcomponentBuilder();
        }
      };
      // The type name reads "GoldenBallResult" while the field and builder use the
      // "FrgGoldenBallResult" form. The code refers to each by its declared name.
      this.frgGoldenBallResultSubcomponentBuilderProvider = new Provider<GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent.Builder>() {
        @Override
        public GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent.Builder get() {
          return new FrgGoldenBallResultSubcomponentBuilder();
        }
      };
      this.editorPhotoFragmentSubcomponentBuilderProvider = new Provider<EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.Builder>() {
        @Override
        public EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.Builder get() {
          return new EditorPhotoFragmentSubcomponentBuilder();
        }
      };
      // From here the chat-related builders begin. Each get() returns a builder that is not tied
      // to any earlier chat screen's builder, because nothing is reused.
      this.homeChatFragmentSubcomponentBuilderProvider = new Provider<HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent.Builder>() {
        @Override
        public HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent.Builder get() {
          return new HomeChatFragmentSubcomponentBuilder();
        }
      };
      this.newChatFragmentSubcomponentBuilderProvider = new Provider<NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent.Builder>() {
        @Override
        public NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent.Builder get() {
          return new NewChatFragmentSubcomponentBuilder();
        }
      };
      this.frgOtherProfileSubcomponentBuilderProvider = new Provider<FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent.Builder>() {
        @Override
        public FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent.Builder get() {
          return new FrgOtherProfileSubcomponentBuilder();
        }
      };
      this.frgAlbumDetailSubcomponentBuilderProvider = new Provider<FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.Builder>() {
        @Override
        public FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.Builder get() {
          return new FrgAlbumDetailSubcomponentBuilder();
        }
      };
      this.choosePeopleFragmentSubcomponentBuilderProvider = new Provider<ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder>() {
        @Override
        public ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder get() {
          return new ChoosePeopleFragmentSubcomponentBuilder();
        }
      };
      // The profile and settings providers follow. Building one profile subcomponent has no effect
      // on another, because every call produces a separate builder.
      this.frgMyProfileSubcomponentBuilderProvider = new Provider<FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent.Builder>() {
        @Override
        public FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent.Builder get() {
          return new FrgMyProfileSubcomponentBuilder();
        }
      };
      this.editInfoFragmentSubcomponentBuilderProvider = new Provider<EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.Builder>() {
        @Override
        public EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.Builder get() {
          return new EditInfoFragmentSubcomponentBuilder();
        }
      };
      this.profileNotificationFragmentSubcomponentBuilderProvider = new Provider<ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent.Builder>() {
        @Override
        public ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent.Builder get() {
          return new ProfileNotificationFragmentSubcomponentBuilder();
        }
      };
      this.profileSettingFragmentSubcomponentBuilderProvider = new Provider<ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent.Builder>() {
        @Override
        public ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent.Builder get() {
          return new ProfileSettingFragmentSubcomponentBuilder();
        }
      };
      this.profileAccountSettingFragmentSubcomponentBuilderProvider = new Provider<ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent.Builder>() {
        @Override
        public ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent.Builder get() {
          return new ProfileAccountSettingFragmentSubcomponentBuilder();
        }
      };
      this.profileAppSettingFragmentSubcomponentBuilderProvider = new Provider<ProfileAppSettingProvide_ProvideProfileAppSettingFragment.ProfileAppSettingFragmentSubcomponent.Builder>() {
        @Override
        public ProfileAppSettingProvide_ProvideProfileAppSettingFragment.ProfileAppSettingFragmentSubcomponent.Builder get() {
          return new ProfileAppSettingFragmentSubcomponentBuilder();
        }
      };
      this.requestFollowingFragmentSubcomponentBuilderProvider = new Provider<RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent.Builder>() {
        @Override
        public RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent.Builder get() {
          return new RequestFollowingFragmentSubcomponentBuilder();
        }
      };
      this.lovedListFragmentSubcomponentBuilderProvider = new Provider<LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent.Builder>() {
        @Override
        public LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent.Builder get() {
          return new LovedListFragmentSubcomponentBuilder();
        }
      };
      this.profileSearchFragmentSubcomponentBuilderProvider = new Provider<ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent.Builder>() {
        @Override
        public ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent.Builder get() {
          return new ProfileSearchFragmentSubcomponentBuilder();
        }
      };
      // The FrgShare builder provider is separate from the FrgShareFromOutside one further down.
      // Each has its own type, and a caller must ask for the one whose type it needs.
      this.frgShareSubcomponentBuilderProvider = new Provider<FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent.Builder>() {
        @Override
        public FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent.Builder get() {
          return new FrgShareSubcomponentBuilder();
        }
      };
      this.frgRegisterSelectImageSubcomponentBuilderProvider = new Provider<FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent.Builder>() {
        @Override
        public FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent.Builder get() {
          return new FrgRegisterSelectImageSubcomponentBuilder();
        }
      };
      this.frgEditPostSubcomponentBuilderProvider = new Provider<FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.Builder>() {
        @Override
        public FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.Builder get() {
          return new FrgEditPostSubcomponentBuilder();
        }
      };
      this.searchUserFragmentSubcomponentBuilderProvider = new Provider<SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent.Builder>() {
        @Override
        public SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent.Builder get() {
          return new SearchUserFragmentSubcomponentBuilder();
        }
      };
      this.singleChatFragmentSubcomponentBuilderProvider = new Provider<SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent.Builder>() {
        @Override
        public SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent.Builder get() {
          return new SingleChatFragmentSubcomponentBuilder();
        }
      };
      this.settingSingleChatFragmentSubcomponentBuilderProvider = new Provider<SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent.Builder>() {
        @Override
        public SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent.Builder get() {
          return new SettingSingleChatFragmentSubcomponentBuilder();
        }
      };
      this.settingGroupChatFragmentSubcomponentBuilderProvider = new Provider<SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent.Builder>() {
        @Override
        public SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent.Builder get() {
          return new SettingGroupChatFragmentSubcomponentBuilder();
        }
      };
      this.groupMemberFragmentSubcomponentBuilderProvider = new Provider<GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent.Builder>() {
        @Override
        public GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent.Builder get() {
          return new GroupMemberFragmentSubcomponentBuilder();
        }
      };
      this.detailGroupChatFragmentSubcomponentBuilderProvider = new Provider<DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.Builder>() {
        @Override
        public DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.Builder get() {
          return new DetailGroupChatFragmentSubcomponentBuilder();
        }
      };
      this.forwardAttachmentChatFragmentSubcomponentBuilderProvider = new Provider<ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.Builder>() {
        @Override
        public ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.Builder get() {
          return new ForwardAttachmentChatFragmentSubcomponentBuilder();
        }
      };
      this.addMemberFragmentSubcomponentBuilderProvider = new Provider<AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.Builder>() {
        @Override
        public AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.Builder get() {
          return new AddMemberFragmentSubcomponentBuilder();
        }
      };
      this.selectAdminFragmentSubcomponentBuilderProvider = new Provider<SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent.Builder>() {
        @Override
        public SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent.Builder get() {
          return new SelectAdminFragmentSubcomponentBuilder();
        }
      };
      // This is a different type from the ShareOutside builder provider near the top. The two are
      // separate classes in separate packages and cannot stand in for each other.
      this.frgShareFromOutsideSubcomponentBuilderProvider = new Provider<FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent.Builder>() {
        @Override
        public FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent.Builder get() {
          return new FrgShareFromOutsideSubcomponentBuilder();
        }
      };
      this.verifyPhoneFragmentSubcomponentBuilderProvider = new Provider<VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent.Builder>() {
        @Override
        public VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent.Builder get() {
          return new VerifyPhoneFragmentSubcomponentBuilder();
        }
      };
      this.appInfoFragmentSubcomponentBuilderProvider = new Provider<AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.Builder>() {
        @Override
        public AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.Builder get() {
          return new AppInfoFragmentSubcomponentBuilder();
        }
      };
      this.pushDetailPostFragmentSubcomponentBuilderProvider = new Provider<PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent.Builder>() {
        @Override
        public PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent.Builder get() {
          return new PushDetailPostFragmentSubcomponentBuilder();
        }
      };
      // The shopping providers from here to the my-order one are, like the rest, each independent.
      // No ecommerce builder shares data with another through this class.
      this.ecommerceFragmentSubcomponentBuilderProvider = new Provider<EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.Builder>() {
        @Override
        public EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.Builder get() {
          return new EcommerceFragmentSubcomponentBuilder();
        }
      };
      this.shoppingCategoryFragmentSubcomponentBuilderProvider = new Provider<ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent.Builder>() {
        @Override
        public ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent.Builder get() {
          return new ShoppingCategoryFragmentSubcomponentBuilder();
        }
      };
      this.cartDetailFragmentSubcomponentBuilderProvider = new Provider<CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder>() {
        @Override
        public CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder get() {
          return new CartDetailFragmentSubcomponentBuilder();
        }
      };
      this.ecomOrderFragmentSubcomponentBuilderProvider = new Provider<EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder>() {
        @Override
        public EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder get() {
          return new EcomOrderFragmentSubcomponentBuilder();
        }
      };
      this.ecomMyOrderFragmentSubcomponentBuilderProvider = new Provider<EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder>() {
        @Override
        public EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder get() {
          return new EcomMyOrderFragmentSubcomponentBuilder();
        }
      };
      this.ecomInfoFragmentSubcomponentBuilderProvider = new Provider<EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder>() {
        @Override
        public EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder get() {
          return new EcomInfoFragmentSubcomponentBuilder();
        }
      };
      this.frgFindFriendsSubcomponentBuilderProvider = new Provider<FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent.Builder>() {
        @Override
        public FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent.Builder get() {
          return new FrgFindFriendsSubcomponentBuilder();
        }
      };
      this.frgEditImagesSubcomponentBuilderProvider = new Provider<FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease.FrgEditImagesSubcomponent.Builder>() {
        @Override
        public FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease.FrgEditImagesSubcomponent.Builder get() {
          return new FrgEditImagesSubcomponentBuilder();
        }
      };
      // This and the provider below both have outer type names ending in "ProvideFrgGhostChat".
      // They come from different packages (ghost_chat and frg_search_chat) and produce different
      // builder types, so they cannot be swapped.
      this.frgGhostChatSubcomponentBuilderProvider = new Provider<FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent.Builder>() {
        @Override
        public FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent.Builder get() {
          return new FrgGhostChatSubcomponentBuilder();
        }
      };
      // The FrgTabs builder comes from the chat_setting.frg_tab package. Like the rest, it is
      // created fresh on each get().
      this.frgTabsSubcomponentBuilderProvider = new Provider<FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent.Builder>() {
        @Override
        public FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent.Builder get() {
          return new FrgTabsSubcomponentBuilder();
        }
      };
      // The outer type here is the frg_search_chat class, even though its name ends in
      // "ProvideFrgGhostChat". The field name and builder type are what mark it as the search-chat
      // provider.
      this.frgSearchChatSubcomponentBuilderProvider = new Provider<FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent.Builder>() {
        @Override
        public FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent.Builder get() {
          // This is the last assignment in initialize. Once it has run, every provider field set
          // above holds an object, and get() on any of them returns a new builder.
          return new FrgSearchChatSubcomponentBuilder();
        }
      };
    }

  }
}
