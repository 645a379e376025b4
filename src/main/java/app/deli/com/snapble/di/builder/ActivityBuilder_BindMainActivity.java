/*
 * Declares the Dagger subcomponent used to inject MainActivity and registers its builder in the
 * class-keyed map of injector factories. Every module named in the subcomponent list is installed
 * together, so their bindings share one graph that is built for each MainActivity injection and
 * can also draw on the parent component's bindings. When an activity is injected through a
 * DispatchingAndroidInjector that holds this map, the lookup by MainActivity.class yields the
 * builder. That builder is seeded with the activity instance, built into a subcomponent and used
 * to fill the activity's injected members.
 */
package app.deli.com.snapble.di.builder;

import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide;
import app.deli.com.snapble.ui.main.act_main.MainActivityModule;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity;
import app.deli.com.snapble.ui.main.add_member.AddMemberProvide;
import app.deli.com.snapble.ui.main.app_info.AppInfoProvide;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailProvide;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsProvide;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatProvide;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatProvide;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoProvide;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderProvide;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderProvide;
import app.deli.com.snapble.ui.main.explore.ExploreProvide;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentProvider;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantProvide;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatProvide;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailProvide;
import app.deli.com.snapble.ui.main.loading.LoadingProvider;
import app.deli.com.snapble.ui.main.fr_camera.CameraProvide;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide;
import app.deli.com.snapble.ui.main.fr_preview_image.PreviewImageProvide;
import app.deli.com.snapble.ui.main.fr_preview_video.PreviewVideoProvide;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoProvide;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarProvide;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundProvide;
import app.deli.com.snapble.ui.main.frg_challenge_detail.FrgChallengeDetailProvide;
import app.deli.com.snapble.ui.main.frg_deal_detail.FrgDealDetailProvide;
import app.deli.com.snapble.ui.main.frg_edit_image.FrgEditImagesProvide;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostProvide;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsProvide;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.GoldenBallResultProvide;
import app.deli.com.snapble.ui.main.frg_my_profile.FrgMyProfileProvide;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileProvide;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageProvide;
import app.deli.com.snapble.ui.main.frg_share.FrgShareProvide;
import app.deli.com.snapble.ui.main.frg_share_from_outside.FrgShareFromOutsideProvide;
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatProvide;
import app.deli.com.snapble.ui.main.group_member.GroupMemberProvide;
import app.deli.com.snapble.ui.main.my_profile_edit_info.EditInfoProvide;
import app.deli.com.snapble.ui.main.my_profile_notification.ProfileNotificationProvide;
import app.deli.com.snapble.ui.main.my_profile_search.ProfileSearchProvide;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingProvide;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.ProfileAppSettingProvide;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.LovedListProvide;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.RequestFollowingProvide;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.ProfileSettingProvide;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeProvide;
import app.deli.com.snapble.ui.main.push_detail_post.PushDetailPostProvide;
import app.deli.com.snapble.ui.main.search_user.SearchUserProvide;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminProvide;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeProvide;
import app.deli.com.snapble.ui.main.share_chat.ShareChatProvide;
import app.deli.com.snapble.ui.main.share_event.ShareEventProvide;
import app.deli.com.snapble.ui.main.share_location.ShareLocationProvide;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideProvide;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerProvide;
import app.deli.com.snapble.ui.main.share_post.SharePostProvide;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionProvide;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryProvide;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatProvide;
import app.deli.com.snapble.ui.main.verify_phone_number.VerifyPhoneProvide;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManagerProvide;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.FrgSearchChatProvide;
import app.deli.com.snapble.ui.main_chat.ghost_chat.FrgGhostChatProvide;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatProvide;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatProvide;
import app.deli.com.snapble.ui.verify_code.VerifyCodeProvide;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets the installing component generate its Builder, which the
 * bindAndroidInjectorFactory method below takes as its argument; MainActivitySubcomponent then
 * sees every binding visible in that parent.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * Only abstract binding methods are declared, so Dagger never needs an instance; the private
   * constructor keeps anyone else from creating one.
   */
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Binds puts the generated builder into the map under MainActivity.class without a method body,
   * and IntoMap with ClassKey makes it one entry of the map that the other ActivityBuilder_Bind
   * modules in this package also add to. Two modules using the same ClassKey in one component form
   * a duplicate map key, which Dagger rejects at build time, so each activity class can appear in
   * only one such module. The lookup uses the exact class, so a subclass of MainActivity finds no
   * entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * MainActivityModule and the screen modules after it are all combined in this one subcomponent,
   * and their order has no meaning to Dagger. Because they share one graph, two of them binding
   * the same type without a qualifier cause a duplicate-binding error at compile time, and a
   * binding one module needs may be supplied by another module in the list or by the parent. To
   * attach a new screen to MainActivity, import its module above and add it here. Removing a
   * module drops every binding it contributes, which fails the build if anything still requests
   * one.
   */
  @Subcomponent(
      modules = {
        MainActivityModule.class,
        CameraProvide.class,
        VerifyCodeProvide.class,
        CreatePostProvide.class,
        ShareOutsideProvide.class,
        SharePostProvide.class,
        ShareEventProvide.class,
        ShareChallengeProvide.class,
        SharePromotionProvide.class,
        SharePartnerProvide.class,
        ChatManagerProvide.class,
        PersonalHomeProvide.class,
        RegisterUpdateInfoProvide.class,
        RegisterSelectAvatarProvide.class,
        RegisterSelectBackgroundProvide.class,
        ExploreProvide.class,
        ExploreMerchantProvide.class,
        FrgDealDetailProvide.class,
        ExploreAllListFragmentProvider.class,
        ExploreEventProvide.class,
        PreviewVideoProvide.class,
        PreviewImageProvide.class,
        FrgChallengeDetailProvide.class,
        GoldenBallResultProvide.class,
        EditorPhotoProvide.class,
        HomeChatProvide.class,
        NewChatProvide.class,
        FrgOtherProfileProvide.class,
        FrgAlbumDetailProvide.class,
        ChoosePeopleProvide.class,
        FrgMyProfileProvide.class,
        EditInfoProvide.class,
        ProfileNotificationProvide.class,
        ProfileSettingProvide.class,
        ProfileAccountSettingProvide.class,
        ProfileAppSettingProvide.class,
        RequestFollowingProvide.class,
        LovedListProvide.class,
        ProfileSearchProvide.class,
        FrgShareProvide.class,
        FrgRegisterSelectImageProvide.class,
        FrgEditPostProvide.class,
        SearchUserProvide.class,
        SingleChatProvide.class,
        SettingSingleChatProvide.class,
        SettingGroupChatProvide.class,
        GroupMemberProvide.class,
        DetailGroupChatProvide.class,
        ForwardAttachmentChatProvide.class,
        AddMemberProvide.class,
        SelectAdminProvide.class,
        FrgShareFromOutsideProvide.class,
        VerifyPhoneProvide.class,
        AppInfoProvide.class,
        PushDetailPostProvide.class,
        EcommerceProvide.class,
        ShoppingCategoryProvide.class,
        CartDetailProvide.class,
        EcomOrderProvide.class,
        EcomMyOrderProvide.class,
        EcomInfoProvide.class,
        FrgFindFriendsProvide.class,
        FrgEditImagesProvide.class,
        FrgGhostChatProvide.class,
        FrgTabsProvide.class,
        FrgSearchChatProvide.class,
        LoadingProvider.class,
        ShareLocationProvide.class,
        ShareChatProvide.class
      })
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // Extending AndroidInjector.Builder gives this builder the create(instance) step, which seeds
    // the MainActivity and then builds the subcomponent; that seeding is why the listed modules
    // can request MainActivity itself as a dependency.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
