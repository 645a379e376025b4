package app.deli.com.snapble.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.fragment.app.Fragment;

import app.deli.com.snapble.SnapbleApp;
import app.deli.com.snapble.SnapbleApp_MembersInjector;
import app.deli.com.snapble.data.network.ApiHeader;
import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.AppPreferenceHelper_Factory;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindClientActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindFilterCameraActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindLoginActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainCallChatActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindSplashActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindVideoEditorActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideApiKey$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideAppType$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideAppVersion$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideContext$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideDeviceId$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideLangId$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvidePrefFilename$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvidePrefHelper$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.call_chat.MainCallChatModule;
import app.deli.com.snapble.ui.call_chat.MainCallChatModule_ProvideMainCallChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract;
import app.deli.com.snapble.ui.call_chat.contract.MainCallChatContract;
import app.deli.com.snapble.ui.call_chat.presenter.MainCallChatPresenter;
import app.deli.com.snapble.ui.call_chat.presenter.MainCallChatPresenter_Factory;
import app.deli.com.snapble.ui.call_chat.view.IMainCallChatView;
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity;
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity_MembersInjector;
import app.deli.com.snapble.ui.client_partner.ClientPartnerModule;
import app.deli.com.snapble.ui.client_partner.ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.client_partner.interactor.ClientPartnerInteractor;
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor;
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter;
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter_Factory;
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity;
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity_MembersInjector;
import app.deli.com.snapble.ui.client_partner.view.IClientPartnerView;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoModule;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide_ProvideEditorPhotoFragment;
import app.deli.com.snapble.ui.editorphoto.contact.EditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter;
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter_Factory;
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment;
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment_MembersInjector;
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView;
import app.deli.com.snapble.ui.filter_camera.FilterCameraModule;
import app.deli.com.snapble.ui.filter_camera.FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.filter_camera.contract.FilterCameraContract;
import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract;
import app.deli.com.snapble.ui.filter_camera.presenter.FilterCameraPresenter;
import app.deli.com.snapble.ui.filter_camera.presenter.FilterCameraPresenter_Factory;
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity;
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity_MembersInjector;
import app.deli.com.snapble.ui.filter_camera.view.IFilterCameraView;
import app.deli.com.snapble.ui.login.LoginActivityModule;
import app.deli.com.snapble.ui.login.LoginActivityModule_ProvideLoginContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.login.contract.ILoginInteractor;
import app.deli.com.snapble.ui.login.contract.LoginInteractor;
import app.deli.com.snapble.ui.login.presenter.LoginPresenter;
import app.deli.com.snapble.ui.login.presenter.LoginPresenter_Factory;
import app.deli.com.snapble.ui.login.view.ILoginView;
import app.deli.com.snapble.ui.login.view.LoginActivity;
import app.deli.com.snapble.ui.login.view.LoginActivity_MembersInjector;
import app.deli.com.snapble.ui.main.act_main.MainActivityModule;
import app.deli.com.snapble.ui.main.act_main.MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor;
import app.deli.com.snapble.ui.main.act_main.interactor.MainInteractor;
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter;
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter_Factory;
import app.deli.com.snapble.ui.main.act_main.view.IMainView;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity_MembersInjector;
import app.deli.com.snapble.ui.main.add_member.AddMemberModule;
import app.deli.com.snapble.ui.main.add_member.AddMemberModule_ProvideAddMemberContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.add_member.AddMemberProvide_ProvideAddMemberFragment;
import app.deli.com.snapble.ui.main.add_member.contract.AddMemberContract;
import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract;
import app.deli.com.snapble.ui.main.add_member.presenter.AddMemberPresenter;
import app.deli.com.snapble.ui.main.add_member.presenter.AddMemberPresenter_Factory;
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment;
import app.deli.com.snapble.ui.main.add_member.view.AddMemberFragment_MembersInjector;
import app.deli.com.snapble.ui.main.add_member.view.IAddMemberView;
import app.deli.com.snapble.ui.main.app_info.AppInfoModule;
import app.deli.com.snapble.ui.main.app_info.AppInfoModule_ProvideAppInfoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.app_info.AppInfoProvide_ProvideAppInfoFragment;
import app.deli.com.snapble.ui.main.app_info.contract.AppInfoContract;
import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract;
import app.deli.com.snapble.ui.main.app_info.presenter.AppInfoPresenter;
import app.deli.com.snapble.ui.main.app_info.presenter.AppInfoPresenter_Factory;
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment;
import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.app_info.view.IAppInfoView;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailModule;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailProvide_ProvideCartDetailFragment;
import app.deli.com.snapble.ui.main.cart_detail.contract.CartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter;
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter_Factory;
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment;
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment_MembersInjector;
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsModule;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsModule_ProvideFrgTabsContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsModule_ProvideFrgTabsPresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.FrgTabsProvide_ProvideFrgTabs;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.FrgTabsContract;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.FrgTabsPresenter;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.FrgTabsPresenter_Factory;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.IFrgTabsPresenter;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.FrgTabs;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.FrgTabs_MembersInjector;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.IFrgTabsView;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatModule;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatModule_ProvideSettingGroupChatContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatProvide_ProvideSettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact;
import app.deli.com.snapble.ui.main.chat_setting.group.contact.SettingGroupChatContact;
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.SettingGroupChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.group.presenter.SettingGroupChatPresenter_Factory;
import app.deli.com.snapble.ui.main.chat_setting.group.view.ISettingGroupChatView;
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatModule;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatProvide_ProvideSettingSingleChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.contact.SettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter_Factory;
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView;
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoModule;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoProvide_ProvideEcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_info.contract.EcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter;
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter_Factory;
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderModule;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderProvide_ProvideEcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.contract.EcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter_Factory;
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderModule;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderProvide_ProvideEcomOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.contract.EcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter_Factory;
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView;
import app.deli.com.snapble.ui.main.explore.ExploreModule;
import app.deli.com.snapble.ui.main.explore.ExploreModule_ProvideExploreContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore.ExploreProvide_ProvideExploreFragment;
import app.deli.com.snapble.ui.main.explore.contract.ExploreContract;
import app.deli.com.snapble.ui.main.explore.contract.IExploreContract;
import app.deli.com.snapble.ui.main.explore.presenter.ExplorePresenter;
import app.deli.com.snapble.ui.main.explore.presenter.ExplorePresenter_Factory;
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment;
import app.deli.com.snapble.ui.main.explore.view.ExploreFragment_MembersInjector;
import app.deli.com.snapble.ui.main.explore.view.IExploreView;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentModule;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentModule_ProviderExploreAllListContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore_all_list.ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.explore_all_list.contract.ExploreAllListContract;
import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract;
import app.deli.com.snapble.ui.main.explore_all_list.presenter.ExploreAllListPresenter;
import app.deli.com.snapble.ui.main.explore_all_list.presenter.ExploreAllListPresenter_Factory;
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment;
import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment_MembersInjector;
import app.deli.com.snapble.ui.main.explore_all_list.view.IExploreAllListFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceModule;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide_ProvideEcommerceFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.EcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter_Factory;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment_MembersInjector;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventModule;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide_ProvideExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.contract.ExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter_Factory;
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment_MembersInjector;
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantModule;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantModule_ProvideExploreMerchantContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore_merchant_detail.ExploreMerchantProvide_ProvideExploreMerchantFragment;
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.ExploreMerchantContract;
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract;
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.ExploreMerchantPresenter;
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.ExploreMerchantPresenter_Factory;
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment;
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment_MembersInjector;
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.IExploreMerchantView;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatModule;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatModule_ProvideForwardAttachmentChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.forward_attachment_chat.ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment;
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.ForwardAttachmentChatContract;
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract;
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.ForwardAttachmentChatPresenter;
import app.deli.com.snapble.ui.main.forward_attachment_chat.presenter.ForwardAttachmentChatPresenter_Factory;
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment;
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.IForwardAttachmentChatView;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailModule;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_album_detail.contract.FrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.FrgAlbumDetailPresenter;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.FrgAlbumDetailPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.IFrgAlbumDetailPresenter;
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail;
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail_MembersInjector;
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView;
import app.deli.com.snapble.ui.main.fr_camera.CameraModule;
import app.deli.com.snapble.ui.main.fr_camera.CameraModule_ProvideCameraInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_camera.CameraProvide_ProvideCameraFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_camera.interactor.CameraInteractor;
import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor;
import app.deli.com.snapble.ui.main.fr_camera.presenter.CameraPresenter;
import app.deli.com.snapble.ui.main.fr_camera.presenter.CameraPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment;
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_camera.view.ICameraView;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostModule;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_create_post.interactor.CreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment;
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView;
import app.deli.com.snapble.ui.main.fr_preview_image.PreviewImageModule;
import app.deli.com.snapble.ui.main.fr_preview_image.PreviewImageModule_ProvidePreviewImageContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_preview_image.PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract;
import app.deli.com.snapble.ui.main.fr_preview_image.contract.PreviewImageContract;
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.PreviewImagePresenter;
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.PreviewImagePresenter_Factory;
import app.deli.com.snapble.ui.main.fr_preview_image.view.IPreviewImageView;
import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment;
import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_preview_video.PreviewVideoModule;
import app.deli.com.snapble.ui.main.fr_preview_video.PreviewVideoModule_ProvidePreviewVideoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_preview_video.PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract;
import app.deli.com.snapble.ui.main.fr_preview_video.contract.PreviewVideoContract;
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.PreviewVideoPresenter;
import app.deli.com.snapble.ui.main.fr_preview_video.presenter.PreviewVideoPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_preview_video.view.IPreviewVideoView;
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment;
import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoModule;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.contract.RegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView;
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment;
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarModule;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.RegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundModule;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.RegisterSelectBackgroundContract;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.RegisterSelectBackgroundPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.RegisterSelectBackgroundPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.IRegisterSelectBackgroundView;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment_MembersInjector;
import app.deli.com.snapble.ui.main.frg_challenge_detail.FrgChallengeDetailModule;
import app.deli.com.snapble.ui.main.frg_challenge_detail.FrgChallengeDetailModule_ProvideFrgChallengeDetailContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_challenge_detail.FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.FrgChallengeDetailContract;
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract;
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.FrgChallengeDetailPresenter;
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.FrgChallengeDetailPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail;
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail_MembersInjector;
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.IFrgChallengeDetailView;
import app.deli.com.snapble.ui.main.frg_deal_detail.FrgDealDetailModule;
import app.deli.com.snapble.ui.main.frg_deal_detail.FrgDealDetailModule_ProvideFrgDealDetailContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_deal_detail.FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.FrgDealDetailContract;
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract;
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.FrgDealDetailPresenter;
import app.deli.com.snapble.ui.main.frg_deal_detail.presenter.FrgDealDetailPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail;
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail_MembersInjector;
import app.deli.com.snapble.ui.main.frg_deal_detail.view.IFrgDealDetailView;
import app.deli.com.snapble.ui.main.frg_edit_image.FrgEditImagesModule;
import app.deli.com.snapble.ui.main.frg_edit_image.FrgEditImagesModule_ProvideFrgEditImagesContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_edit_image.FrgEditImagesModule_ProvideFrgEditImagesPresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_edit_image.FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_edit_image.contract.FrgEditImagesContract;
import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract;
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.FrgEditImagesPresenter;
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.FrgEditImagesPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.IFrgEditImagesPresenter;
import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages;
import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages_MembersInjector;
import app.deli.com.snapble.ui.main.frg_edit_image.view.IFrgEditImagesView;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostModule;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_edit_post.contract.FrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost;
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost_MembersInjector;
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsModule;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsModule_ProvideFrgFindFriendsContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_find_friends.contract.FrgFindFriendsContract;
import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract;
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.FrgFindFriendsPresenter;
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.FrgFindFriendsPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends;
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends_MembersInjector;
import app.deli.com.snapble.ui.main.frg_find_friends.view.IFrgFindFriendsView;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.GoldenBallResultModule;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.GoldenBallResultModule_ProviderFrgGoldenBallResultContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.GoldenBallContact;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.contact.IGoldenBallContact;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.GoldenBallPresenter;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.presenter.GoldenBallPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult_MembersInjector;
import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.IFrgGoldenBallResult;
import app.deli.com.snapble.ui.main.frg_my_profile.FrgMyProfileModule;
import app.deli.com.snapble.ui.main.frg_my_profile.FrgMyProfileModule_ProvideFrgMyProfileContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_my_profile.FrgMyProfileModule_ProvideFrgMyProfilePresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_my_profile.FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_my_profile.contract.FrgMyProfileContract;
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract;
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.FrgMyProfilePresenter;
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.FrgMyProfilePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter;
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile;
import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile_MembersInjector;
import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileModule;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_other_profile.contract.FrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile;
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile_MembersInjector;
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageModule;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.FrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage_MembersInjector;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView;
import app.deli.com.snapble.ui.main.frg_share.FrgShareModule;
import app.deli.com.snapble.ui.main.frg_share.FrgShareModule_ProvideFrgShareContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_share.FrgShareModule_ProvideFrgSharePresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_share.FrgShareProvide_ProvideFrgShare$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_share.contract.FrgShareContract;
import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract;
import app.deli.com.snapble.ui.main.frg_share.presenter.FrgSharePresenter;
import app.deli.com.snapble.ui.main.frg_share.presenter.FrgSharePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_share.presenter.IFrgSharePresenter;
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare;
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare_MembersInjector;
import app.deli.com.snapble.ui.main.frg_share.view.IFrgShareView;
import app.deli.com.snapble.ui.main.frg_share_from_outside.FrgShareFromOutsideModule;
import app.deli.com.snapble.ui.main.frg_share_from_outside.FrgShareFromOutsideModule_ProvideFrgShareFromOutsideContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_share_from_outside.FrgShareFromOutsideModule_ProvideFrgShareFromOutsidePresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_share_from_outside.FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.FrgShareFromOutsideContract;
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract;
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.FrgShareFromOutsidePresenter;
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.FrgShareFromOutsidePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.IFrgShareFromOutsidePresenter;
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside;
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside_MembersInjector;
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.IFrgShareFromOutsideView;
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatModule;
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatModule_ProvideDetailGroupChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatProvide_ProvideDetailGroupChatFragment;
import app.deli.com.snapble.ui.main.group_chat_setting.contract.DetailGroupChatContract;
import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract;
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.DetailGroupChatPresenter;
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.DetailGroupChatPresenter_Factory;
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment;
import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.group_chat_setting.view.IDetailGroupChatView;
import app.deli.com.snapble.ui.main.group_member.GroupMemberModule;
import app.deli.com.snapble.ui.main.group_member.GroupMemberModule_ProvideGroupMemberContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.group_member.GroupMemberProvide_ProvideGroupMemberFragment;
import app.deli.com.snapble.ui.main.group_member.contact.GroupMemberContact;
import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact;
import app.deli.com.snapble.ui.main.group_member.presenter.GroupMemberPresenter;
import app.deli.com.snapble.ui.main.group_member.presenter.GroupMemberPresenter_Factory;
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment;
import app.deli.com.snapble.ui.main.group_member.view.GroupMemberFragment_MembersInjector;
import app.deli.com.snapble.ui.main.group_member.view.IGroupMemberView;
import app.deli.com.snapble.ui.main.my_profile_edit_info.EditInfoModule;
import app.deli.com.snapble.ui.main.my_profile_edit_info.EditInfoModule_ProvideEditInfoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_edit_info.EditInfoProvide_ProvideEditInfoFragment;
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.EditInfoContract;
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract;
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.EditInfoPresenter;
import app.deli.com.snapble.ui.main.my_profile_edit_info.presenter.EditInfoPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment;
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.IEditInfoView;
import app.deli.com.snapble.ui.main.my_profile_notification.ProfileNotificationModule;
import app.deli.com.snapble.ui.main.my_profile_notification.ProfileNotificationModule_ProvideProfileNotificationContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_notification.ProfileNotificationProvide_ProvideProfileNotificationFragment;
import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract;
import app.deli.com.snapble.ui.main.my_profile_notification.contract.ProfileNotificationContract;
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.ProfileNotificationPresenter;
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.ProfileNotificationPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_notification.view.IProfileNotificationView;
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment;
import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_search.ProfileSearchModule;
import app.deli.com.snapble.ui.main.my_profile_search.ProfileSearchModule_ProvideProfileSearchContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_search.ProfileSearchProvide_ProvideProfileSearchFragment;
import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract;
import app.deli.com.snapble.ui.main.my_profile_search.contract.ProfileSearchContract;
import app.deli.com.snapble.ui.main.my_profile_search.presenter.ProfileSearchPresenter;
import app.deli.com.snapble.ui.main.my_profile_search.presenter.ProfileSearchPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_search.view.IProfileSearchView;
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment;
import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingModule;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingModule_ProvideAccountSettingContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.AccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.ProfileAppSettingModule;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.ProfileAppSettingModule_ProvideAppSettingContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.ProfileAppSettingProvide_ProvideProfileAppSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.AppSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.AppSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.AppSettingPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.IProfileAppSettingView;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.LovedListModule;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.LovedListModule_ProvideLovedListContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.LovedListProvide_ProvideLovedListFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.LovedListContract;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.LovedListPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.LovedListPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.ILovedListView;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.RequestFollowingModule;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.RequestFollowingModule_ProvideRequestFollowingContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.RequestFollowingProvide_ProvideRequestFollowingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.RequestFollowingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.RequestFollowingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.RequestFollowingPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.IRequestFollowingView;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment_MembersInjector;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.ProfileSettingModule;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.ProfileSettingModule_ProvideProfileSettingContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.ProfileSettingProvide_ProvideProfileSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.ProfileSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.ProfileSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.ProfileSettingPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.IProfileSettingView;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment_MembersInjector;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeModule;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeProvide_ProvidePersonHomeFragment;
import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.contract.PersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter;
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter_Factory;
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView;
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment;
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment_MembersInjector;
import app.deli.com.snapble.ui.main.push_detail_post.PushDetailPostModule;
import app.deli.com.snapble.ui.main.push_detail_post.PushDetailPostModule_ProvidePushDetailPostContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.push_detail_post.PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract;
import app.deli.com.snapble.ui.main.push_detail_post.contract.PushDetailPostContract;
import app.deli.com.snapble.ui.main.push_detail_post.presenter.PushDetailPostPresenter;
import app.deli.com.snapble.ui.main.push_detail_post.presenter.PushDetailPostPresenter_Factory;
import app.deli.com.snapble.ui.main.push_detail_post.view.IPushDetailPostView;
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment;
import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment_MembersInjector;
import app.deli.com.snapble.ui.main.search_user.SearchUserModule;
import app.deli.com.snapble.ui.main.search_user.SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.search_user.SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract;
import app.deli.com.snapble.ui.main.search_user.contract.SearchUserContract;
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter;
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter_Factory;
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView;
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment;
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment_MembersInjector;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminModule;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminProvide_ProvideSelectAdminFragment;
import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.contract.SelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter;
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter_Factory;
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView;
import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment;
import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeModule;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.contract.ShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter;
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter_Factory;
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView;
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment;
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_event.ShareEventModule;
import app.deli.com.snapble.ui.main.share_event.ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_event.ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.interactor.ShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter;
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter_Factory;
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView;
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment;
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment_MembersInjector;
import app.deli.com.snapble.ui.main.loading.LoadingModule;
import app.deli.com.snapble.ui.main.loading.LoadingModule_ProvideLoadingContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.loading.LoadingProvider_ProvideLoadingFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract;
import app.deli.com.snapble.ui.main.loading.contract.LoadingContract;
import app.deli.com.snapble.ui.main.loading.presenter.LoadingPresenter;
import app.deli.com.snapble.ui.main.loading.presenter.LoadingPresenter_Factory;
import app.deli.com.snapble.ui.main.loading.view.ILoadingView;
import app.deli.com.snapble.ui.main.loading.view.LoadingFragment;
import app.deli.com.snapble.ui.main.loading.view.LoadingFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_location.ShareLocationModule;
import app.deli.com.snapble.ui.main.share_location.ShareLocationModule_ProvideShareLocationContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_location.ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract;
import app.deli.com.snapble.ui.main.share_location.contract.ShareLocationContract;
import app.deli.com.snapble.ui.main.share_location.presenter.ShareLocationPresenter;
import app.deli.com.snapble.ui.main.share_location.presenter.ShareLocationPresenter_Factory;
import app.deli.com.snapble.ui.main.share_location.view.IShareLocationView;
import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment;
import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_chat.ShareChatModule;
import app.deli.com.snapble.ui.main.share_chat.ShareChatModule_ProvideShareChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_chat.ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract;
import app.deli.com.snapble.ui.main.share_chat.contract.ShareChatContract;
import app.deli.com.snapble.ui.main.share_chat.presenter.ShareChatPresenter;
import app.deli.com.snapble.ui.main.share_chat.presenter.ShareChatPresenter_Factory;
import app.deli.com.snapble.ui.main.share_chat.view.IShareChatView;
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment;
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideModule;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.contract.ShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter;
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter_Factory;
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView;
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment;
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerModule;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.contract.SharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter;
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter_Factory;
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView;
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment;
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_post.SharePostModule;
import app.deli.com.snapble.ui.main.share_post.SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_post.SharePostProvide_ProvideSharePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.interactor.SharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter;
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter_Factory;
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView;
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment;
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionModule;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.contract.SharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter;
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter_Factory;
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView;
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment;
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment_MembersInjector;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryModule;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryProvide_ProvideShoppingCategoryFragment;
import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.contract.ShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter;
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter_Factory;
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView;
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment;
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment_MembersInjector;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatModule;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatProvide_ProvideSingleChatFragment;
import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.contract.SingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter_Factory;
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView;
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment;
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.verify_phone_number.VerifyPhoneModule;
import app.deli.com.snapble.ui.main.verify_phone_number.VerifyPhoneModule_ProvideVerifyPhoneContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.verify_phone_number.VerifyPhoneProvide_ProvideVerifyPhoneFragment;
import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract;
import app.deli.com.snapble.ui.main.verify_phone_number.contract.VerifyPhoneContract;
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.VerifyPhonePresenter;
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.VerifyPhonePresenter_Factory;
import app.deli.com.snapble.ui.main.verify_phone_number.view.IVerifyPhoneView;
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment;
import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManageModule;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.ChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleModule;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide_ProvideChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.ChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter_Factory;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.FrgSearchChatModule;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.FrgSearchChatModule_ProvideFrgSearchChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.FrgSearchChatProvide_ProvideFrgGhostChat;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.FrgSearchChatContract;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.FrgSearchChatPresenter;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.FrgSearchChatPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat_MembersInjector;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.IFrgSearchChatView;
import app.deli.com.snapble.ui.main_chat.ghost_chat.FrgGhostChatModule;
import app.deli.com.snapble.ui.main_chat.ghost_chat.FrgGhostChatModule_ProvideFrgGhostChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.ghost_chat.FrgGhostChatProvide_ProvideFrgGhostChat;
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.FrgGhostChatContract;
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract;
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.FrgGhostChatPresenter;
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.FrgGhostChatPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat;
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat_MembersInjector;
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.IFrgGhostChatView;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatModule;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatProvide_ProvideHomeChatFragment;
import app.deli.com.snapble.ui.main_chat.home_chat.contract.HomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment;
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatModule;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatProvide_ProvideNewChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.contract.NewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView;
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment_MembersInjector;
import app.deli.com.snapble.ui.splash.SplashModule;
import app.deli.com.snapble.ui.splash.SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor;
import app.deli.com.snapble.ui.splash.interactor.SplashInteractor;
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter;
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter_Factory;
import app.deli.com.snapble.ui.splash.view.ISplashView;
import app.deli.com.snapble.ui.splash.view.SplashActivity;
import app.deli.com.snapble.ui.splash.view.SplashActivity_MembersInjector;
import app.deli.com.snapble.ui.verify_code.VerifyCodeModule;
import app.deli.com.snapble.ui.verify_code.VerifyCodeModule_ProvideVerifyCodeInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.verify_code.VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.verify_code.interactor.IVerifyCodeInteractor;
import app.deli.com.snapble.ui.verify_code.interactor.VerifyCodeInteractor;
import app.deli.com.snapble.ui.verify_code.presenter.VerifyCodePresenter;
import app.deli.com.snapble.ui.verify_code.presenter.VerifyCodePresenter_Factory;
import app.deli.com.snapble.ui.verify_code.view.IVerifyCodeView;
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity;
import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity_MembersInjector;
import app.deli.com.snapble.ui.video_editor.VideoEditorModule;
import app.deli.com.snapble.ui.video_editor.VideoEditorModule_ProvideVideoEditorContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract;
import app.deli.com.snapble.ui.video_editor.contract.VideoEditorContract;
import app.deli.com.snapble.ui.video_editor.presenter.VideoEditorPresenter;
import app.deli.com.snapble.ui.video_editor.presenter.VideoEditorPresenter_Factory;
import app.deli.com.snapble.ui.video_editor.view.IVideoEditorView;
import app.deli.com.snapble.ui.video_editor.view.VideoEditorActivity;
import app.deli.com.snapble.ui.video_editor.view.VideoEditorActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * A generated dependency graph for AppComponent and each
 * Activity sub-component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Builds one VideoEditorActivity subcomponent; a fresh builder is handed out per request, so
     * each activity instance gets its own graph and seed.
     */
    private final class VideoEditorActivitySubcomponentBuilder extends ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent.Builder {
        private VideoEditorModule videoEditorModule;

        private VideoEditorActivity seedInstance;

        private VideoEditorActivitySubcomponentBuilder() {
        }

        @Override
        public ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent build() {
            // A module that was never supplied is replaced with a default instance, so build()
            // never passes a null module on.
            if (videoEditorModule == null) {
                this.videoEditorModule = new VideoEditorModule();
            }
            // Throws IllegalStateException if seedInstance was not called first; the activity
            // being injected is required.
            Preconditions.checkBuilderRequirement(seedInstance, VideoEditorActivity.class);
            return new VideoEditorActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VideoEditorActivity instance) {
            // A null activity is rejected here with NullPointerException rather than surfacing
            // later in build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same contract as the video editor builder: module defaults when absent, and the seed
     * activity is mandatory and non-null.
     */
    private final class ClientPartnerActivitySubcomponentBuilder extends ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.Builder {
        private ClientPartnerModule clientPartnerModule;

        private ClientPartnerActivity seedInstance;

        private ClientPartnerActivitySubcomponentBuilder() {
        }

        @Override
        public ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent build() {
            if (clientPartnerModule == null) {
                this.clientPartnerModule = new ClientPartnerModule();
            }
            Preconditions.checkBuilderRequirement(seedInstance, ClientPartnerActivity.class);
            return new ClientPartnerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ClientPartnerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Inner (non-static) class, so it reads the parent's appModule and shared providers; the
     * context, preference helper and protected header it uses are the parent's single instances.
     */
    private final class FilterCameraActivitySubcomponentImpl implements ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent {
        private FilterCameraModule filterCameraModule;

        private FilterCameraActivitySubcomponentImpl(FilterCameraActivitySubcomponentBuilder builder) {
            this.filterCameraModule = builder.filterCameraModule;
        }

        /**
         * Built anew on every call from direct module calls; nothing here is cached.
         */
        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideDeviceId$app_snapbleReleaseFactory.proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
        }

        /**
         * Only the protected half is shared across the app; the public half is rebuilt each time.
         */
        private ApiHeader getApiHeader() {
            return new ApiHeader(getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        /**
         * Each call yields a new AppApiHelper wrapping a new ApiHeader.
         */
        private AppApiHelper getAppApiHelper() {
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        private FilterCameraContract getFilterCameraContract() {
            return new FilterCameraContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
        }

        @Override
        public void inject(FilterCameraActivity arg0) {
            injectFilterCameraActivity(arg0);
        }

        private IFilterCameraContract getIFilterCameraContract() {
            return FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory.proxyProvideFilterCameraContract$app_snapbleRelease(filterCameraModule, getFilterCameraContract());
        }

        private FilterCameraPresenter<IFilterCameraView, IFilterCameraContract> getFilterCameraPresenterOfIFilterCameraViewAndIFilterCameraContract(
                ) {
            // The scheduler provider and composite disposable come straight from appModule on every
            // call, not through a held provider. Whether presenters share them depends only on what
            // AppModule returns.
            return FilterCameraPresenter_Factory.newFilterCameraPresenter(getIFilterCameraContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }

        private FilterCameraActivity injectFilterCameraActivity(FilterCameraActivity instance) {
            // Only the presenter is injected. The instance is returned so that callers can chain on it.
            FilterCameraActivity_MembersInjector.injectPresenter(instance, getFilterCameraPresenterOfIFilterCameraViewAndIFilterCameraContract());
            return instance;
        }
    }

    /**
     * Holds the module copied from the builder, which build() has already made non-null.
     */
    private final class VideoEditorActivitySubcomponentImpl implements ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent {
        private VideoEditorModule videoEditorModule;

        private VideoEditorActivitySubcomponentImpl(VideoEditorActivitySubcomponentBuilder builder) {
            this.videoEditorModule = builder.videoEditorModule;
        }

        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideDeviceId$app_snapbleReleaseFactory.proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
        }

        private ApiHeader getApiHeader() {
            return new ApiHeader(getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        private AppApiHelper getAppApiHelper() {
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        private VideoEditorContract getVideoEditorContract() {
            return new VideoEditorContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
        }

        private IVideoEditorContract getIVideoEditorContract() {
            // The module method receives a freshly built VideoEditorContract and decides what
            // interface instance the presenter sees.
            return VideoEditorModule_ProvideVideoEditorContract$app_snapbleReleaseFactory.proxyProvideVideoEditorContract$app_snapbleRelease(videoEditorModule, getVideoEditorContract());
        }

        private VideoEditorPresenter<IVideoEditorView, IVideoEditorContract> getVideoEditorPresenterOfIVideoEditorViewAndIVideoEditorContract() {
            // The scheduler provider and composite disposable come from direct module calls, one
            // call each per presenter built.
            return VideoEditorPresenter_Factory.newVideoEditorPresenter(getIVideoEditorContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }

        @Override
        public void inject(VideoEditorActivity arg0) {
            injectVideoEditorActivity(arg0);
        }

        /**
         * Every injection builds a whole new chain: header, api helper, contract and presenter.
         * Two injections of the same activity get two presenters.
         */
        private VideoEditorActivity injectVideoEditorActivity(VideoEditorActivity instance) {
            VideoEditorActivity_MembersInjector.injectPresenter(instance, getVideoEditorPresenterOfIVideoEditorViewAndIVideoEditorContract());
            return instance;
        }
    }

    /**
     * Mirrors the video editor subcomponent, with an interactor in place of the contract.
     */
    private final class ClientPartnerActivitySubcomponentImpl implements ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent {
        private ClientPartnerModule clientPartnerModule;

        private ClientPartnerActivitySubcomponentImpl(ClientPartnerActivitySubcomponentBuilder builder) {
            this.clientPartnerModule = builder.clientPartnerModule;
        }

        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideDeviceId$app_snapbleReleaseFactory.proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
        }

        private ApiHeader getApiHeader() {
            return new ApiHeader(getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        private AppApiHelper getAppApiHelper() {
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        private ClientPartnerInteractor getClientPartnerInteractor() {
            return new ClientPartnerInteractor(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
        }

        private IClientPartnerInteractor getIClientPartnerInteractor() {
            return ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory.proxyProvideViewVideoInteractor$app_snapbleRelease(clientPartnerModule, getClientPartnerInteractor());
        }

        /**
         * As with the video editor, the scheduler provider and composite disposable come from
         * direct module calls for each presenter.
         */
        private ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor> getClientPartnerPresenterOfIClientPartnerViewAndIClientPartnerInteractor() {
            return ClientPartnerPresenter_Factory.newClientPartnerPresenter(getIClientPartnerInteractor(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }

        @Override
        public void inject(ClientPartnerActivity arg0) {
            injectClientPartnerActivity(arg0);
        }

        /**
         * Each call builds a new presenter over a new interactor; only the preference helper and
         * protected header are shared.
         */
        private ClientPartnerActivity injectClientPartnerActivity(
                ClientPartnerActivity instance) {
            ClientPartnerActivity_MembersInjector.injectPresenter(instance, getClientPartnerPresenterOfIClientPartnerViewAndIClientPartnerInteractor());
            return instance;
        }
    }

    /**
     * Set in the constructor before initialize(); the subcomponents read it directly for their
     * unscoped values.
     */
    private AppModule appModule;

    /**
     * Each builder provider returns a new builder on every get(), so no subcomponent state is
     * shared between activity instances.
     */
    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent.Builder> mainCallChatActivitySubcomponentBuilderProvider;

    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent.Builder> filterCameraActivitySubcomponentBuilderProvider;

    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent.Builder> videoEditorActivitySubcomponentBuilderProvider;

    /**
     * Each field is a provider of a builder, not a builder. Every lookup through the provider can
     * yield a fresh builder for one injection. These fields are read by the inner class when its
     * map is built, so they must be assigned before any fragment injector is requested, or the map
     * would carry an unset provider.
     */
    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.Builder> clientPartnerActivitySubcomponentBuilderProvider;

    private Provider<Application> applicationProvider;

    /**
     * Supplies the Context to both the API helper and the main interactor. Each construction calls
     * get() separately, so whether they share one Context depends on how this provider is bound.
     */
    private Provider<Context> provideContext$app_snapbleReleaseProvider;

    private AppModule_ProvidePrefFilename$app_snapbleReleaseFactory providePrefFilename$app_snapbleReleaseProvider;

    private AppPreferenceHelper_Factory appPreferenceHelperProvider;

    /**
     * Every contract and MainActivity read the PreferenceHelper through this one provider, so all
     * of them see whatever instance its get() hands back.
     */
    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

    private AppModule_ProvideApiKey$app_snapbleReleaseFactory provideApiKey$app_snapbleReleaseProvider;

    /**
     * Supplies the protected part of every ApiHeader built below. It is read on each
     * getApiHeader() call, not held by the subcomponent.
     */
    private Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeader$app_snapbleReleaseProvider;

    /**
     * Private so the graph is only created through builder(); appModule must be assigned before
     * initialize() runs.
     */
    private DaggerAppComponent(Builder builder) {
        this.appModule = builder.appModule;
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Seven activities are registered. An activity class absent from this map cannot be injected
     * through the dispatching injector; adding one means a new put and a matching builder
     * provider.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The raw Provider casts are required because Provider<X.Builder> is not a
        // Provider<AndroidInjector.Factory<?>> under Java's invariant generics, even though each
        // builder is such a factory.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(MainCallChatActivity.class, (Provider) mainCallChatActivitySubcomponentBuilderProvider).put(FilterCameraActivity.class, (Provider) filterCameraActivitySubcomponentBuilderProvider).put(VideoEditorActivity.class, (Provider) videoEditorActivitySubcomponentBuilderProvider).put(ClientPartnerActivity.class, (Provider) clientPartnerActivitySubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The second map holds string-keyed factories; none are registered, so lookup uses only
        // the class map.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Order matters: each provider captures the ones assigned above it. Moving a line up would
     * hand a null provider to the factory that needs it, for example the preference helper before
     * the context.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder();
            }
        };
        this.mainCallChatActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent.Builder get() {
                return new MainCallChatActivitySubcomponentBuilder();
            }
        };
        this.filterCameraActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent.Builder get() {
                return new FilterCameraActivitySubcomponentBuilder();
            }
        };
        this.videoEditorActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindVideoEditorActivity.VideoEditorActivitySubcomponent.Builder get() {
                return new VideoEditorActivitySubcomponentBuilder();
            }
        };
        this.clientPartnerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.Builder get() {
                return new ClientPartnerActivitySubcomponentBuilder();
            }
        };
        // The application instance supplied to the builder is wrapped as-is; it is the root for
        // the context.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck makes the context a lazily created single instance for the whole component,
        // thread-safe on first get().
        this.provideContext$app_snapbleReleaseProvider = DoubleCheck.provider(AppModule_ProvideContext$app_snapbleReleaseFactory.create(builder.appModule, applicationProvider));
        // Unscoped: the file name is requested from the module each time the helper factory needs
        // it.
        this.providePrefFilename$app_snapbleReleaseProvider = AppModule_ProvidePrefFilename$app_snapbleReleaseFactory.create(builder.appModule);
        // This factory is not scoped on its own; the DoubleCheck wrapper on the next line is what
        // limits the app to one preference helper.
        this.appPreferenceHelperProvider = AppPreferenceHelper_Factory.create(provideContext$app_snapbleReleaseProvider, providePrefFilename$app_snapbleReleaseProvider);
        // The single PreferenceHelper is shared by every subcomponent and by the protected header
        // below.
        this.providePrefHelper$app_snapbleReleaseProvider = DoubleCheck.provider(AppModule_ProvidePrefHelper$app_snapbleReleaseFactory.create(builder.appModule, appPreferenceHelperProvider));
        this.provideApiKey$app_snapbleReleaseProvider = AppModule_ProvideApiKey$app_snapbleReleaseFactory.create(builder.appModule);
        // The protected header is created once, from the API key and the preference helper as they
        // are on first use, and then reused for every request header in all activities.
        this.provideProtectedApiHeader$app_snapbleReleaseProvider = DoubleCheck.provider(AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory.create(builder.appModule, provideApiKey$app_snapbleReleaseProvider, providePrefHelper$app_snapbleReleaseProvider));
    }

    @Override
    public void inject(SnapbleApp arg0) {
        injectSnapbleApp(arg0);
    }

    /**
     * Builds the activity dispatching injector once per inject call and stores it on the
     * application.
     */
    private SnapbleApp injectSnapbleApp(SnapbleApp instance) {
        SnapbleApp_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    /**
     * Contract for callers: call seedInstance with a non-null activity before build(). Supplying the
     * module is optional.
     */
    private final class FilterCameraActivitySubcomponentBuilder extends ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent.Builder {
        private FilterCameraModule filterCameraModule;

        private FilterCameraActivity seedInstance;

        @Override
        public void seedInstance(FilterCameraActivity instance) {
            // checkNotNull throws NullPointerException here, so a null activity fails at the seeding
            // call rather than later in build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent build() {
            // With no module supplied, a default one is created, so the subcomponent never receives a
            // null module.
            if (filterCameraModule == null) {
                this.filterCameraModule = new FilterCameraModule();
            }
            // Throws IllegalStateException if seedInstance was never called. This is the only way
            // build() fails once the module has been defaulted above.
            Preconditions.checkBuilderRequirement(seedInstance, FilterCameraActivity.class);
            return new FilterCameraActivitySubcomponentImpl(this);
        }
    }

    /**
     * Same rules as the filter camera builder: the activity is required, and a missing module is
     * defaulted.
     */
    private final class MainCallChatActivitySubcomponentBuilder extends ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent.Builder {
        private MainCallChatModule mainCallChatModule;

        private MainCallChatActivity seedInstance;

        @Override
        public void seedInstance(MainCallChatActivity instance) {
            // A null activity is rejected immediately with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent build() {
            if (mainCallChatModule == null) {
                this.mainCallChatModule = new MainCallChatModule();
            }
            // Fails with IllegalStateException when seedInstance was skipped.
            Preconditions.checkBuilderRequirement(seedInstance, MainCallChatActivity.class);
            return new MainCallChatActivitySubcomponentImpl(this);
        }
    }

    /**
     * Rebuilds the whole chain on every injection: public header, full header, API helper, contract,
     * then presenter. Each step needs the one before it, so the order of the calls below cannot be
     * changed.
     */
    private final class MainCallChatActivitySubcomponentImpl implements ActivityBuilder_BindMainCallChatActivity.MainCallChatActivitySubcomponent {
        private MainCallChatModule mainCallChatModule;

        private MainCallChatActivitySubcomponentImpl(MainCallChatActivitySubcomponentBuilder builder) {
            this.mainCallChatModule = builder.mainCallChatModule;
        }

        @Override
        public void inject(MainCallChatActivity arg0) {
            injectMainCallChatActivity(arg0);
        }

        /**
         * Key, language, app type, version and device id are read from appModule at injection time, not
         * when this subcomponent was built.
         */
        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideDeviceId$app_snapbleReleaseFactory.proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
        }

        private ApiHeader getApiHeader() {
            // The protected header is fetched from the outer provider on each call. Only the public
            // header is built fresh here.
            return new ApiHeader(getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        private AppApiHelper getAppApiHelper() {
            // A new helper is made per injection. Only the context comes from the outer provider.
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        private MainCallChatContract getMainCallChatContract() {
            // Preferences come from the outer provider, the API helper is built fresh, and both must
            // exist before the contract.
            return new MainCallChatContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
        }

        private IMainCallChatContract getIMainCallChatContract() {
            // The module maps the concrete contract to the interface type the presenter expects.
            return MainCallChatModule_ProvideMainCallChatContract$app_snapbleReleaseFactory.proxyProvideMainCallChatContract$app_snapbleRelease(mainCallChatModule, getMainCallChatContract());
        }

        private MainCallChatPresenter<IMainCallChatView, IMainCallChatContract> getMainCallChatPresenterOfIMainCallChatViewAndIMainCallChatContract(
                ) {
            return MainCallChatPresenter_Factory.newMainCallChatPresenter(getIMainCallChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }

        private MainCallChatActivity injectMainCallChatActivity(MainCallChatActivity instance) {
            // Assigns the presenter field only. Nothing else on the activity is touched.
            MainCallChatActivity_MembersInjector.injectPresenter(instance, getMainCallChatPresenterOfIMainCallChatViewAndIMainCallChatContract());
            return instance;
        }
    }

    /**
     * Same builder rules as the other activities: a non-null activity is required, and the module
     * defaults when absent.
     */
    private final class LoginActivitySubcomponentBuilder extends ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Builder {
        private LoginActivityModule loginActivityModule;

        private LoginActivity seedInstance;

        @Override
        public void seedInstance(LoginActivity instance) {
            // Rejects null at once with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent build() {
            if (loginActivityModule == null) {
                this.loginActivityModule = new LoginActivityModule();
            }
            // IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
            return new LoginActivitySubcomponentImpl(this);
        }
    }

    /**
     * Same header, API helper and presenter chain as the call chat subcomponent, ending in a login
     * interactor. Everything is rebuilt per injection.
     */
    private final class LoginActivitySubcomponentImpl implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {
        private LoginActivityModule loginActivityModule;

        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
            this.loginActivityModule = builder.loginActivityModule;
        }

        @Override
        public void inject(LoginActivity arg0) {
            injectLoginActivity(arg0);
        }

        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            // Header values are read from appModule at injection time.
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideDeviceId$app_snapbleReleaseFactory.proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
        }

        private ApiHeader getApiHeader() {
            // The protected header comes from the outer provider on every call.
            return new ApiHeader(getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        private AppApiHelper getAppApiHelper() {
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        private LoginInteractor getLoginInteractor() {
            // Preferences and the fresh API helper must both exist before the interactor is built.
            return new LoginInteractor(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
        }

        private ILoginInteractor getILoginInteractor() {
            // Exposes the concrete interactor as ILoginInteractor for the presenter.
            return LoginActivityModule_ProvideLoginContract$app_snapbleReleaseFactory.proxyProvideLoginContract$app_snapbleRelease(loginActivityModule, getLoginInteractor());
        }

        private LoginPresenter<ILoginView, ILoginInteractor> getLoginPresenterOfILoginViewAndILoginInteractor(
                ) {
            return LoginPresenter_Factory.newLoginPresenter(getILoginInteractor(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // Only the presenter field is set on the activity.
            LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenterOfILoginViewAndILoginInteractor());
            return instance;
        }
    }

    /**
     * Same builder rules: the activity is required, and a missing module is defaulted.
     */
    private final class SplashActivitySubcomponentBuilder extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
        private SplashModule splashModule;

        private SplashActivity seedInstance;

        @Override
        public void seedInstance(SplashActivity instance) {
            // A null activity throws NullPointerException here.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
            if (splashModule == null) {
                this.splashModule = new SplashModule();
            }
            // IllegalStateException when seedInstance was not called.
            Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
            return new SplashActivitySubcomponentImpl(this);
        }
    }

    /**
     * Same chain as the login subcomponent, ending in a splash interactor. Nothing is held between
     * injections.
     */
    private final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
        private SplashModule splashModule;

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
            this.splashModule = builder.splashModule;
        }

        @Override
        public void inject(SplashActivity arg0) {
            injectSplashActivity(arg0);
        }

        private ApiHeader.PublicApiHeader getPublicApiHeader() {
            // Header values are taken from appModule when the activity is injected.
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideDeviceId$app_snapbleReleaseFactory.proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
        }

        private ApiHeader getApiHeader() {
            // The protected header comes from the outer provider on each call.
            return new ApiHeader(getPublicApiHeader(), provideProtectedApiHeader$app_snapbleReleaseProvider.get());
        }

        private AppApiHelper getAppApiHelper() {
            return new AppApiHelper(getApiHeader(), provideContext$app_snapbleReleaseProvider.get());
        }

        private SplashInteractor getSplashInteractor() {
            // Preferences and a new API helper are both needed before the interactor.
            return new SplashInteractor(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
        }

        private ISplashInteractor getISplashInteractor() {
            // Exposes the concrete interactor as ISplashInteractor for the presenter.
            return SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory.proxyProvideSplashInteractor$app_snapbleRelease(splashModule, getSplashInteractor());
        }

        private SplashPresenter<ISplashView, ISplashInteractor> getSplashPresenterOfISplashViewAndISplashInteractor(
                ) {
            return SplashPresenter_Factory.newSplashPresenter(getISplashInteractor(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // Only the presenter field is injected.
            SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenterOfISplashViewAndISplashInteractor());
            return instance;
        }
    }

    /*
     * Main-activity subcomponent: holds its fragment subcomponent builder providers and
     * the accessors that assemble its API helpers, interactor and presenter from the
     * app-level providers.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
        private Provider<CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent.Builder> cameraFragmentSubcomponentBuilderProvider;

        private Provider<EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.Builder> ecommerceFragmentSubcomponentBuilderProvider;

        private Provider<EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder> ecomMyOrderFragmentSubcomponentBuilderProvider;

        private Provider<CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder> cartDetailFragmentSubcomponentBuilderProvider;

        private Provider<EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder> ecomInfoFragmentSubcomponentBuilderProvider;

        private Provider<EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder> ecomOrderFragmentSubcomponentBuilderProvider;

        /**
         * Providers for the fragment subcomponents scoped under the main activity subcomponent.
         * Each one is paired with its fragment class as a key in the map below. Adding a fragment
         * here without a matching put means that fragment cannot be injected.
         */
        private Provider<AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.Builder> addMemberFragmentSubcomponentBuilderProvider;

        private Provider<AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.Builder> appInfoFragmentSubcomponentBuilderProvider;

        private Provider<DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.Builder> detailGroupChatFragmentSubcomponentBuilderProvider;

        private Provider<ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder> chatManagerFragmentSubcomponentBuilderProvider;

        private Provider<CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.Builder> createPostNewDesignFragmentSubcomponentBuilderProvider;

        private Provider<ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder> choosePeopleFragmentSubcomponentBuilderProvider;

        /**
         * One provider of a subcomponent builder for each screen hosted by the main activity.
         * Field types follow the provide-method class names as they stand. For example, the
         * search-chat builder is nested in FrgSearchChatProvide_ProvideFrgGhostChat.
         */
        private Provider<EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.Builder>
                editInfoFragmentSubcomponentBuilderProvider;

        private Provider<EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.Builder>
                editorPhotoFragmentSubcomponentBuilderProvider;

        /**
         * The "$app_snapbleRelease" suffix is part of the type's own name. This reference and the
         * matching import must keep it character for character or the type will not resolve.
         */
        private Provider<ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease.ExploreAllListFragmentSubcomponent.Builder> exploreAllListFragmentSubcomponentBuilderProvider;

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

        /**
         * The FrgGhostChat builder provider is declared here. Its sibling
         * frgSearchChatSubcomponentBuilderProvider uses a different outer type with a similar name.
         */
        private Provider<FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent.Builder> frgGhostChatSubcomponentBuilderProvider;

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

        private Provider<LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent.Builder>
                loadingFragmentSubcomponentBuilderProvider;

        private Provider<ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease.ShareLocationMapFragmentSubcomponent.Builder>
                shareLocationMapFragmentSubcomponentBuilderProvider;

        private Provider<ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent.Builder>
                shareChatFragmentSubcomponentBuilderProvider;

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
         * Builds a new public header on each call from the API key, language id, app type, app version
         * and device id. Each value is asked of appModule at the time of the call.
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
                    AppModule_ProvideDeviceId$app_snapbleReleaseFactory
                            .proxyProvideDeviceId$app_snapbleRelease(appModule, providePrefHelper$app_snapbleReleaseProvider.get()));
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
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(75).put(MainActivity.class, (javax.inject.Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider).put(SplashActivity.class, (javax.inject.Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider).put(LoginActivity.class, (javax.inject.Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider).put(MainCallChatActivity.class, (javax.inject.Provider) DaggerAppComponent.this.mainCallChatActivitySubcomponentBuilderProvider).put(FilterCameraActivity.class, (javax.inject.Provider) DaggerAppComponent.this.filterCameraActivitySubcomponentBuilderProvider).put(VideoEditorActivity.class, (javax.inject.Provider) DaggerAppComponent.this.videoEditorActivitySubcomponentBuilderProvider).put(ClientPartnerActivity.class, (javax.inject.Provider) DaggerAppComponent.this.clientPartnerActivitySubcomponentBuilderProvider).put(CameraFragment.class, (javax.inject.Provider) cameraFragmentSubcomponentBuilderProvider).put(VerifyCodeActivity.class, (javax.inject.Provider) verifyCodeActivitySubcomponentBuilderProvider).put(CreatePostNewDesignFragment.class, (javax.inject.Provider) createPostNewDesignFragmentSubcomponentBuilderProvider).put(ShareOutsideFragment.class, (javax.inject.Provider) shareOutsideFragmentSubcomponentBuilderProvider).put(SharePostFragment.class, (javax.inject.Provider) sharePostFragmentSubcomponentBuilderProvider).put(ShareEventFragment.class, (javax.inject.Provider) shareEventFragmentSubcomponentBuilderProvider).put(ShareChallengeFragment.class, (javax.inject.Provider) shareChallengeFragmentSubcomponentBuilderProvider).put(SharePromotionFragment.class, (javax.inject.Provider) sharePromotionFragmentSubcomponentBuilderProvider).put(SharePartnerFragment.class, (javax.inject.Provider) sharePartnerFragmentSubcomponentBuilderProvider).put(ChatManagerFragment.class, (javax.inject.Provider) chatManagerFragmentSubcomponentBuilderProvider).put(PersonalHomeFragment.class, (javax.inject.Provider) personalHomeFragmentSubcomponentBuilderProvider).put(RegisterUpdateInfoFragment.class, (javax.inject.Provider) registerUpdateInfoFragmentSubcomponentBuilderProvider).put(RegisterSelectAvatarFragment.class, (javax.inject.Provider) registerSelectAvatarFragmentSubcomponentBuilderProvider).put(RegisterSelectBackgroundFragment.class, (javax.inject.Provider) registerSelectBackgroundFragmentSubcomponentBuilderProvider).put(ExploreFragment.class, (javax.inject.Provider) exploreFragmentSubcomponentBuilderProvider).put(ExploreMerchantFragment.class, (javax.inject.Provider) exploreMerchantFragmentSubcomponentBuilderProvider).put(FrgDealDetail.class, (javax.inject.Provider) frgDealDetailSubcomponentBuilderProvider).put(ExploreAllListFragment.class, (javax.inject.Provider) exploreAllListFragmentSubcomponentBuilderProvider).put(ExploreEventFragment.class, (javax.inject.Provider) exploreEventFragmentSubcomponentBuilderProvider).put(PreviewVideoFragment.class, (javax.inject.Provider) previewVideoFragmentSubcomponentBuilderProvider).put(PreviewImageFragment.class, (javax.inject.Provider) previewImageFragmentSubcomponentBuilderProvider).put(FrgChallengeDetail.class, (javax.inject.Provider) frgChallengeDetailSubcomponentBuilderProvider).put(FrgGoldenBallResult.class, (javax.inject.Provider) frgGoldenBallResultSubcomponentBuilderProvider).put(EditorPhotoFragment.class, (javax.inject.Provider) editorPhotoFragmentSubcomponentBuilderProvider).put(HomeChatFragment.class, (javax.inject.Provider) homeChatFragmentSubcomponentBuilderProvider).put(NewChatFragment.class, (javax.inject.Provider) newChatFragmentSubcomponentBuilderProvider).put(FrgOtherProfile.class, (javax.inject.Provider) frgOtherProfileSubcomponentBuilderProvider).put(FrgAlbumDetail.class, (javax.inject.Provider) frgAlbumDetailSubcomponentBuilderProvider).put(ChoosePeopleFragment.class, (javax.inject.Provider) choosePeopleFragmentSubcomponentBuilderProvider).put(FrgMyProfile.class, (javax.inject.Provider) frgMyProfileSubcomponentBuilderProvider).put(EditInfoFragment.class, (javax.inject.Provider) editInfoFragmentSubcomponentBuilderProvider).put(ProfileNotificationFragment.class, (javax.inject.Provider) profileNotificationFragmentSubcomponentBuilderProvider).put(ProfileSettingFragment.class, (javax.inject.Provider) profileSettingFragmentSubcomponentBuilderProvider).put(ProfileAccountSettingFragment.class, (javax.inject.Provider) profileAccountSettingFragmentSubcomponentBuilderProvider).put(ProfileAppSettingFragment.class, (javax.inject.Provider) profileAppSettingFragmentSubcomponentBuilderProvider).put(RequestFollowingFragment.class, (javax.inject.Provider) requestFollowingFragmentSubcomponentBuilderProvider).put(LovedListFragment.class, (javax.inject.Provider) lovedListFragmentSubcomponentBuilderProvider).put(ProfileSearchFragment.class, (javax.inject.Provider) profileSearchFragmentSubcomponentBuilderProvider).put(FrgShare.class, (javax.inject.Provider) frgShareSubcomponentBuilderProvider).put(FrgRegisterSelectImage.class, (javax.inject.Provider) frgRegisterSelectImageSubcomponentBuilderProvider).put(FrgEditPost.class, (javax.inject.Provider) frgEditPostSubcomponentBuilderProvider).put(SearchUserFragment.class, (javax.inject.Provider) searchUserFragmentSubcomponentBuilderProvider).put(SingleChatFragment.class, (javax.inject.Provider) singleChatFragmentSubcomponentBuilderProvider).put(SettingSingleChatFragment.class, (javax.inject.Provider) settingSingleChatFragmentSubcomponentBuilderProvider).put(SettingGroupChatFragment.class, (javax.inject.Provider) settingGroupChatFragmentSubcomponentBuilderProvider).put(GroupMemberFragment.class, (javax.inject.Provider) groupMemberFragmentSubcomponentBuilderProvider).put(DetailGroupChatFragment.class, (javax.inject.Provider) detailGroupChatFragmentSubcomponentBuilderProvider).put(ForwardAttachmentChatFragment.class, (javax.inject.Provider) forwardAttachmentChatFragmentSubcomponentBuilderProvider).put(AddMemberFragment.class, (javax.inject.Provider) addMemberFragmentSubcomponentBuilderProvider).put(SelectAdminFragment.class, (javax.inject.Provider) selectAdminFragmentSubcomponentBuilderProvider).put(FrgShareFromOutside.class, (javax.inject.Provider) frgShareFromOutsideSubcomponentBuilderProvider).put(VerifyPhoneFragment.class, (javax.inject.Provider) verifyPhoneFragmentSubcomponentBuilderProvider).put(AppInfoFragment.class, (javax.inject.Provider) appInfoFragmentSubcomponentBuilderProvider).put(PushDetailPostFragment.class, (javax.inject.Provider) pushDetailPostFragmentSubcomponentBuilderProvider).put(EcommerceFragment.class, (javax.inject.Provider) ecommerceFragmentSubcomponentBuilderProvider).put(ShoppingCategoryFragment.class, (javax.inject.Provider) shoppingCategoryFragmentSubcomponentBuilderProvider).put(CartDetailFragment.class, (javax.inject.Provider) cartDetailFragmentSubcomponentBuilderProvider).put(EcomOrderFragment.class, (javax.inject.Provider) ecomOrderFragmentSubcomponentBuilderProvider).put(EcomMyOrderFragment.class, (javax.inject.Provider) ecomMyOrderFragmentSubcomponentBuilderProvider).put(EcomInfoFragment.class, (javax.inject.Provider) ecomInfoFragmentSubcomponentBuilderProvider).put(FrgFindFriends.class, (javax.inject.Provider) frgFindFriendsSubcomponentBuilderProvider).put(FrgEditImages.class, (javax.inject.Provider) frgEditImagesSubcomponentBuilderProvider).put(FrgGhostChat.class, (javax.inject.Provider) frgGhostChatSubcomponentBuilderProvider).put(FrgTabs.class, (javax.inject.Provider) frgTabsSubcomponentBuilderProvider).put(FrgSearchChat.class, (javax.inject.Provider) frgSearchChatSubcomponentBuilderProvider).put(LoadingFragment.class, (javax.inject.Provider) loadingFragmentSubcomponentBuilderProvider).put(ShareLocationMapFragment.class, (javax.inject.Provider) shareLocationMapFragmentSubcomponentBuilderProvider).put(ShareChatFragment.class, (javax.inject.Provider) shareChatFragmentSubcomponentBuilderProvider).build();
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
            this.loadingFragmentSubcomponentBuilderProvider = new Provider<LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent.Builder>() {
                @Override
                public LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent.Builder get() {
                    return new LoadingFragmentSubcomponentBuilder();
                }
            };
            this.shareLocationMapFragmentSubcomponentBuilderProvider = new Provider<ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease.ShareLocationMapFragmentSubcomponent.Builder>() {
                @Override
                public ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease.ShareLocationMapFragmentSubcomponent.Builder get() {
                    return new ShareLocationMapFragmentSubcomponentBuilder();
                }
            };
            this.shareChatFragmentSubcomponentBuilderProvider = new Provider<ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent.Builder>() {
                @Override
                public ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent.Builder get() {
                    return new ShareChatFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        /**
         * This fills three members on the given activity and returns the same object. The
         * presenter and fragment injector come from this subcomponent, and the preference helper
         * comes from the outer component.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector.injectPresenter(
                    instance, getMainPresenterOfIMainViewAndIMainInteractor());
            MainActivity_MembersInjector.injectPreferenceHelper(
                    instance, DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get());
            MainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        private final class LoadingFragmentSubcomponentImpl
                implements LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent {
            private LoadingModule loadingModule;

            private LoadingFragmentSubcomponentImpl(LoadingFragmentSubcomponentBuilder builder) {
                this.loadingModule = builder.loadingModule;
            }

            private LoadingContract getLoadingContract() {
                return new LoadingContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private ILoadingContract getILoadingContract() {
                return LoadingModule_ProvideLoadingContract$app_snapbleReleaseFactory.proxyProvideLoadingContract$app_snapbleRelease(loadingModule,
                        getLoadingContract());
            }

            private LoadingPresenter<ILoadingView, ILoadingContract> getLoadingPresenterOfILoadingViewAndILoadingContract() {
                return LoadingPresenter_Factory.newLoadingPresenter(getILoadingContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(LoadingFragment fragment) {
                injectLoadingFragment(fragment);
            }

            private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
                LoadingFragment_MembersInjector.injectPresenter(instance,
                        getLoadingPresenterOfILoadingViewAndILoadingContract());
                return instance;
            }
        }

        private final class LoadingFragmentSubcomponentBuilder
                extends LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent.Builder {
            private LoadingModule loadingModule;

            private LoadingFragment seedInstance;

            @Override
            public LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent build() {
                if (loadingModule == null) {
                    this.loadingModule = new LoadingModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, LoadingFragment.class);
                return new LoadingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LoadingFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class ShareLocationMapFragmentSubcomponentImpl
                implements ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease.ShareLocationMapFragmentSubcomponent {
            private ShareLocationModule shareLocationModule;

            private ShareLocationMapFragmentSubcomponentImpl(ShareLocationMapFragmentSubcomponentBuilder builder) {
                this.shareLocationModule = builder.shareLocationModule;
            }

            private ShareLocationContract getShareLocationContract() {
                return new ShareLocationContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IShareLocationContract getIShareLocationContract() {
                return ShareLocationModule_ProvideShareLocationContract$app_snapbleReleaseFactory.proxyProvideShareLocationContract$app_snapbleRelease(shareLocationModule,
                        getShareLocationContract());
            }

            private ShareLocationPresenter<IShareLocationView, IShareLocationContract> getShareLocationPresenterOfIShareLocationViewAndIShareLocationContract() {
                return ShareLocationPresenter_Factory.newShareLocationPresenter(getIShareLocationContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ShareLocationMapFragment fragment) {
                injectShareLocationMapFragment(fragment);
            }

            private ShareLocationMapFragment injectShareLocationMapFragment(ShareLocationMapFragment instance) {
                ShareLocationMapFragment_MembersInjector.injectPresenter(instance,
                        getShareLocationPresenterOfIShareLocationViewAndIShareLocationContract());
                return instance;
            }
        }

        private final class ShareLocationMapFragmentSubcomponentBuilder
                extends ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease.ShareLocationMapFragmentSubcomponent.Builder {
            private ShareLocationModule shareLocationModule;

            private ShareLocationMapFragment seedInstance;

            @Override
            public ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease.ShareLocationMapFragmentSubcomponent build() {
                if (shareLocationModule == null) {
                    this.shareLocationModule = new ShareLocationModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ShareLocationMapFragment.class);
                return new ShareLocationMapFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ShareLocationMapFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class ShareChatFragmentSubcomponentImpl
                implements ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent {
            private ShareChatModule shareChatModule;

            private ShareChatFragmentSubcomponentImpl(ShareChatFragmentSubcomponentBuilder builder) {
                this.shareChatModule = builder.shareChatModule;
            }

            private ShareChatContract getShareChatContract() {
                return new ShareChatContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IShareChatContract getIShareChatContract() {
                return ShareChatModule_ProvideShareChatContract$app_snapbleReleaseFactory.proxyProvideShareChatContract$app_snapbleRelease(shareChatModule,
                        getShareChatContract());
            }

            private ShareChatPresenter<IShareChatView, IShareChatContract> getShareChatPresenterOfIShareChatViewAndIShareChatContract() {
                return ShareChatPresenter_Factory.newShareChatPresenter(getIShareChatContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ShareChatFragment fragment) {
                injectShareChatFragment(fragment);
            }

            private ShareChatFragment injectShareChatFragment(ShareChatFragment instance) {
                ShareChatFragment_MembersInjector.injectPresenter(instance,
                        getShareChatPresenterOfIShareChatViewAndIShareChatContract());
                return instance;
            }
        }

        private final class ShareChatFragmentSubcomponentBuilder
                extends ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent.Builder {
            private ShareChatModule shareChatModule;

            private ShareChatFragment seedInstance;

            @Override
            public ShareChatProvide_ProvideShareChatFragment$app_snapbleRelease.ShareChatFragmentSubcomponent build() {
                if (shareChatModule == null) {
                    this.shareChatModule = new ShareChatModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ShareChatFragment.class);
                return new ShareChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ShareChatFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * This builds the FrgSearchChat graph. Its concrete presenter is injected directly and
         * never goes through a module presenter method, unlike FrgTabs and FrgEditImages.
         */
        private final class FrgSearchChatSubcomponentImpl
                implements FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent {
            private FrgSearchChatModule frgSearchChatModule;

            /**
             * The builder's build() always puts a module in place before calling this, so
             * frgSearchChatModule is never null here.
             */
            private FrgSearchChatSubcomponentImpl(FrgSearchChatSubcomponentBuilder builder) {
                this.frgSearchChatModule = builder.frgSearchChatModule;
            }

            /**
             * This makes a new contract on every call, so two presenters never share a contract
             * instance.
             */
            private FrgSearchChatContract getFrgSearchChatContract() {
                return new FrgSearchChatContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgSearchChatContract getIFrgSearchChatContract() {
                // The module decides what is exposed as the interface type. Whatever it returns
                // from the concrete contract is what the presenter receives.
                return FrgSearchChatModule_ProvideFrgSearchChatContract$app_snapbleReleaseFactory.proxyProvideFrgSearchChatContract$app_snapbleRelease(
                        frgSearchChatModule, getFrgSearchChatContract());
            }

            private FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>
                    getFrgSearchChatPresenterOfIFrgSearchChatViewAndIFrgSearchChatContract() {
                // A new presenter is made per injection, with a fresh contract and fresh scheduler
                // and disposable objects from the app module.
                return FrgSearchChatPresenter_Factory.newFrgSearchChatPresenter(
                        getIFrgSearchChatContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(
                                DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(
                                DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(FrgSearchChat arg0) {
                injectFrgSearchChat(arg0);
            }

            /**
             * This sets only the presenter and returns the same fragment instance.
             */
            private FrgSearchChat injectFrgSearchChat(FrgSearchChat instance) {
                FrgSearchChat_MembersInjector.injectPresenter(
                        instance,
                        getFrgSearchChatPresenterOfIFrgSearchChatViewAndIFrgSearchChatContract());
                return instance;
            }
        }

        /**
         * This collects the module and the fragment to inject before build() is called.
         */
        private final class FrgSearchChatSubcomponentBuilder
                extends FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent
                 .Builder {
            private FrgSearchChatModule frgSearchChatModule;

            private FrgSearchChat seedInstance;

            @Override
            public FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent build() {
                // If the caller supplies no module, a default one is made here. This keeps the
                // module non-null in the subcomponent.
                if (frgSearchChatModule == null) {
                    this.frgSearchChatModule = new FrgSearchChatModule();
                }
                // This throws IllegalStateException when seedInstance was never called, so a
                // subcomponent cannot be built without a fragment.
                Preconditions.checkBuilderRequirement(seedInstance, FrgSearchChat.class);
                return new FrgSearchChatSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgSearchChat arg0) {
                // A null fragment is rejected here with NullPointerException, so a set
                // seedInstance is never null.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * This builds the FrgTabs graph. Unlike search chat, the presenter goes through a module
         * method and is injected as the IFrgTabsPresenter interface.
         */
        private final class FrgTabsSubcomponentImpl
                implements FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent {
            private FrgTabsModule frgTabsModule;

            /**
             * build() always fills the module first, so the field is non-null.
             */
            private FrgTabsSubcomponentImpl(FrgTabsSubcomponentBuilder builder) {
                this.frgTabsModule = builder.frgTabsModule;
            }

            /**
             * This makes a new contract per call, pairing the shared preference helper with the
             * activity's API helper.
             */
            private FrgTabsContract getFrgTabsContract() {
                return new FrgTabsContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgTabsContract getIFrgTabsContract() {
                return FrgTabsModule_ProvideFrgTabsContract$app_snapbleReleaseFactory.proxyProvideFrgTabsContract$app_snapbleRelease(
                        frgTabsModule, getFrgTabsContract());
            }

            /**
             * This is the concrete presenter. It only reaches the fragment after the module method
             * below has handled it.
             */
            private FrgTabsPresenter<IFrgTabsView, IFrgTabsContract>
                    getFrgTabsPresenterOfIFrgTabsViewAndIFrgTabsContract() {
                return FrgTabsPresenter_Factory.newFrgTabsPresenter(
                        getIFrgTabsContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(
                                DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(
                                DaggerAppComponent.this.appModule));
            }

            /**
             * The module returns what is actually injected. Changing that module method changes
             * what FrgTabs receives, even though this class stays the same.
             */
            private IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract>
                    getIFrgTabsPresenterOfIFrgTabsViewAndIFrgTabsContract() {
                return FrgTabsModule_ProvideFrgTabsPresenter$app_snapbleReleaseFactory.proxyProvideFrgTabsPresenter$app_snapbleRelease(
                        frgTabsModule, getFrgTabsPresenterOfIFrgTabsViewAndIFrgTabsContract());
            }

            @Override
            public void inject(FrgTabs arg0) {
                injectFrgTabs(arg0);
            }

            private FrgTabs injectFrgTabs(FrgTabs instance) {
                FrgTabs_MembersInjector.injectPresenter(
                        instance, getIFrgTabsPresenterOfIFrgTabsViewAndIFrgTabsContract());
                return instance;
            }
        }

        private final class FrgTabsSubcomponentBuilder
                extends FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent.Builder {
            private FrgTabsModule frgTabsModule;

            private FrgTabs seedInstance;

            @Override
            public FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent build() {
                // A default module is made when none was supplied.
                if (frgTabsModule == null) {
                    this.frgTabsModule = new FrgTabsModule();
                }
                // This fails with IllegalStateException if no fragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, FrgTabs.class);
                return new FrgTabsSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgTabs arg0) {
                // This rejects null with NullPointerException.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * This builds the FrgGhostChat graph. The concrete presenter is injected directly, with no
         * module presenter step.
         */
        private final class FrgGhostChatSubcomponentImpl
                implements FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent {
            private FrgGhostChatModule frgGhostChatModule;

            /**
             * build() guarantees a non-null module before this runs.
             */
            private FrgGhostChatSubcomponentImpl(FrgGhostChatSubcomponentBuilder builder) {
                this.frgGhostChatModule = builder.frgGhostChatModule;
            }

            /**
             * This makes a new contract per call, built from the shared preference helper and the
             * activity's API helper.
             */
            private FrgGhostChatContract getFrgGhostChatContract() {
                return new FrgGhostChatContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgGhostChatContract getIFrgGhostChatContract() {
                return FrgGhostChatModule_ProvideFrgGhostChatContract$app_snapbleReleaseFactory.proxyProvideFrgGhostChatContract$app_snapbleRelease(
                        frgGhostChatModule, getFrgGhostChatContract());
            }

            /**
             * Each call yields a separate presenter with its own contract, scheduler and
             * disposables.
             */
            private FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>
                    getFrgGhostChatPresenterOfIFrgGhostChatViewAndIFrgGhostChatContract() {
                return FrgGhostChatPresenter_Factory.newFrgGhostChatPresenter(
                        getIFrgGhostChatContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(
                                DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(
                                DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(FrgGhostChat arg0) {
                injectFrgGhostChat(arg0);
            }

            private FrgGhostChat injectFrgGhostChat(FrgGhostChat instance) {
                FrgGhostChat_MembersInjector.injectPresenter(
                        instance, getFrgGhostChatPresenterOfIFrgGhostChatViewAndIFrgGhostChatContract());
                return instance;
            }
        }

        private final class FrgGhostChatSubcomponentBuilder
                extends FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent
                 .Builder {
            private FrgGhostChatModule frgGhostChatModule;

            private FrgGhostChat seedInstance;

            @Override
            public FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent build() {
                // A default module is made when none was supplied.
                if (frgGhostChatModule == null) {
                    this.frgGhostChatModule = new FrgGhostChatModule();
                }
                // This fails with IllegalStateException if no fragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, FrgGhostChat.class);
                return new FrgGhostChatSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgGhostChat arg0) {
                // This rejects null with NullPointerException.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * This builds the FrgEditImages graph. Like FrgTabs, both the contract and the presenter
         * pass through module methods, and the fragment receives the interface type.
         */
        private final class FrgEditImagesSubcomponentImpl
                implements FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease
                .FrgEditImagesSubcomponent {
            private FrgEditImagesModule frgEditImagesModule;

            /**
             * build() guarantees a non-null module before this runs.
             */
            private FrgEditImagesSubcomponentImpl(FrgEditImagesSubcomponentBuilder builder) {
                this.frgEditImagesModule = builder.frgEditImagesModule;
            }

            /**
             * This makes a new contract per call.
             */
            private FrgEditImagesContract getFrgEditImagesContract() {
                return new FrgEditImagesContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgEditImagesContract getIFrgEditImagesContract() {
                return FrgEditImagesModule_ProvideFrgEditImagesContract$app_snapbleReleaseFactory.proxyProvideFrgEditImagesContract$app_snapbleRelease(
                        frgEditImagesModule, getFrgEditImagesContract());
            }

            /**
             * The concrete presenter is wrapped by the module method below before injection.
             */
            private FrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>
                    getFrgEditImagesPresenterOfIFrgEditImagesViewAndIFrgEditImagesContract() {
                return FrgEditImagesPresenter_Factory.newFrgEditImagesPresenter(
                        getIFrgEditImagesContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(
                                DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(
                                DaggerAppComponent.this.appModule));
            }

            /**
             * What the module returns here is the object FrgEditImages holds as its presenter.
             */
            private IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract>
                    getIFrgEditImagesPresenterOfIFrgEditImagesViewAndIFrgEditImagesContract() {
                return FrgEditImagesModule_ProvideFrgEditImagesPresenter$app_snapbleReleaseFactory.proxyProvideFrgEditImagesPresenter$app_snapbleRelease(
                        frgEditImagesModule,
                        getFrgEditImagesPresenterOfIFrgEditImagesViewAndIFrgEditImagesContract());
            }

            @Override
            public void inject(FrgEditImages arg0) {
                injectFrgEditImages(arg0);
            }

            private FrgEditImages injectFrgEditImages(FrgEditImages instance) {
                FrgEditImages_MembersInjector.injectPresenter(
                        instance, getIFrgEditImagesPresenterOfIFrgEditImagesViewAndIFrgEditImagesContract());
                return instance;
            }
        }

        private final class FrgEditImagesSubcomponentBuilder
                extends FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease
                .FrgEditImagesSubcomponent
                 .Builder {
            private FrgEditImagesModule frgEditImagesModule;

            private FrgEditImages seedInstance;

            @Override
            public FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease
                            .FrgEditImagesSubcomponent
                    build() {
                // A default module is made when none was supplied.
                if (frgEditImagesModule == null) {
                    this.frgEditImagesModule = new FrgEditImagesModule();
                }
                // This fails with IllegalStateException if no fragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, FrgEditImages.class);
                return new FrgEditImagesSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgEditImages arg0) {
                // This rejects null with NullPointerException.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * This builds the FrgFindFriends graph. The contract goes through the module, but the
         * concrete presenter is injected directly.
         */
        private final class FrgFindFriendsSubcomponentImpl
                implements FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease
                .FrgFindFriendsSubcomponent {
            private FrgFindFriendsModule frgFindFriendsModule;

            /**
             * The module is copied from the builder, where build() is expected to have filled it.
             */
            private FrgFindFriendsSubcomponentImpl(FrgFindFriendsSubcomponentBuilder builder) {
                this.frgFindFriendsModule = builder.frgFindFriendsModule;
            }

            /**
             * This makes a new contract per call.
             */
            private FrgFindFriendsContract getFrgFindFriendsContract() {
                return new FrgFindFriendsContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgFindFriendsContract getIFrgFindFriendsContract() {
                return FrgFindFriendsModule_ProvideFrgFindFriendsContract$app_snapbleReleaseFactory.proxyProvideFrgFindFriendsContract$app_snapbleRelease(
                        frgFindFriendsModule, getFrgFindFriendsContract());
            }

            /**
             * Each injection gets its own presenter, contract, scheduler and disposables.
             */
            private FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>
                    getFrgFindFriendsPresenterOfIFrgFindFriendsViewAndIFrgFindFriendsContract() {
                return FrgFindFriendsPresenter_Factory.newFrgFindFriendsPresenter(
                        getIFrgFindFriendsContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(
                                DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(
                                DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(FrgFindFriends arg0) {
                injectFrgFindFriends(arg0);
            }

            /**
             * This sets only the presenter and returns the same fragment instance.
             */
            private FrgFindFriends injectFrgFindFriends(FrgFindFriends instance) {
                FrgFindFriends_MembersInjector.injectPresenter(
                        instance,
                        getFrgFindFriendsPresenterOfIFrgFindFriendsViewAndIFrgFindFriendsContract());
                return instance;
            }
        }

        /**
         * This holds the module and the fragment to be injected for FrgFindFriends.
         */
        private final class FrgFindFriendsSubcomponentBuilder
                extends FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease
                .FrgFindFriendsSubcomponent
                 .Builder {
            private FrgFindFriendsModule frgFindFriendsModule;

            private FrgFindFriends seedInstance;

            @Override
            public FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent build(
                    ) {
                // If no module was set, a default instance is created, so callers may leave it out. A
                // module set beforehand is kept as is.
                if (frgFindFriendsModule == null) {
                    this.frgFindFriendsModule = new FrgFindFriendsModule();
                }
                // build() throws IllegalStateException naming FrgFindFriends if seedInstance was never
                // called, so the fragment must be seeded before build().
                Preconditions.checkBuilderRequirement(seedInstance, FrgFindFriends.class);
                return new FrgFindFriendsSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgFindFriends arg0) {
                // A null fragment is rejected here with NullPointerException. The check in build()
                // therefore only catches a missing call, never a null argument.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Builds the graph for one fragment injection. It keeps only the module taken from its
         * builder.
         */
        private final class EcommerceFragmentSubcomponentImpl
                implements EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent {
            private EcommerceModule ecommerceModule;

            /**
             * Reads only the module from the builder. It gets a non-null module only when it is
             * made through the builder's build.
             */
            private EcommerceFragmentSubcomponentImpl(EcommerceFragmentSubcomponentBuilder builder) {
                this.ecommerceModule = builder.ecommerceModule;
            }

            private EcommerceContract getEcommerceContract() {
                // Same construction as the other fragment contracts: the shared preference provider plus
                // getAppApiHelper(), with a new object on each call.
                return new EcommerceContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            /**
             * The concrete contract is made first and then handed to the module's provide method.
             * The presenter sees only the interface that method returns.
             */
            private IEcommerceContract getIEcommerceContract() {
                return EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory.proxyProvideEcommerceContract$app_snapbleRelease(ecommerceModule,
                        getEcommerceContract());
            }

            /**
             * A new presenter is built on every call, from a new contract and fresh results of the
             * two AppModule provide methods. This class caches none of them, so two injections
             * never share a presenter through this path.
             */
            private EcommercePresenter<IEcommerceView, IEcommerceContract> getEcommercePresenterOfIEcommerceViewAndIEcommerceContract() {
                return EcommercePresenter_Factory.newEcommercePresenter(getIEcommerceContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(EcommerceFragment fragment) {
                injectEcommerceFragment(fragment);
            }

            /**
             * Sets the presenter field on the given fragment and returns the same instance.
             * Nothing else on the fragment is touched here.
             */
            private EcommerceFragment injectEcommerceFragment(EcommerceFragment instance) {
                EcommerceFragment_MembersInjector.injectPresenter(instance,
                        getEcommercePresenterOfIEcommerceViewAndIEcommerceContract());
                return instance;
            }
        }

        private final class ShoppingCategoryFragmentSubcomponentBuilder
                extends ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent.Builder {
            private ShoppingCategoryModule shoppingCategoryModule;

            private ShoppingCategoryFragment seedInstance;

            @Override
            public ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent build(
                    ) {
                // Same rule as the other builders: default module if unset, then a required non-null seed
                // before the subcomponent is created.
                if (shoppingCategoryModule == null) {
                    this.shoppingCategoryModule = new ShoppingCategoryModule();
                }
                // Throws IllegalStateException if seedInstance was skipped, before any subcomponent
                // exists.
                Preconditions.checkBuilderRequirement(seedInstance, ShoppingCategoryFragment.class);
                return new ShoppingCategoryFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ShoppingCategoryFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class ShoppingCategoryFragmentSubcomponentImpl
                implements ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent {
            private ShoppingCategoryModule shoppingCategoryModule;

            private ShoppingCategoryFragmentSubcomponentImpl(
                    ShoppingCategoryFragmentSubcomponentBuilder builder) {
                // Copies only the module, which build() has already made non-null. The seeded fragment is
                // not carried over; it arrives again through inject.
                this.shoppingCategoryModule = builder.shoppingCategoryModule;
            }

            private ShoppingCategoryContract getShoppingCategoryContract() {
                return new ShoppingCategoryContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IShoppingCategoryContract getIShoppingCategoryContract() {
                // The concrete contract goes through ShoppingCategoryModule, so the presenter is given
                // whatever the module returns as an IShoppingCategoryContract, not necessarily the
                // instance built just above.
                return ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory.proxyProvideShoppingCategoryContract$app_snapbleRelease(shoppingCategoryModule, getShoppingCategoryContract());
            }

            private ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> getShoppingCategoryPresenterOfIShoppingCategoryViewAndIShoppingCategoryContract() {
                // A new contract is built on every call. AppModule's scheduler and disposable methods are
                // called directly, with no caching at this level, so whether presenters on different
                // screens share those objects depends only on what AppModule returns.
                return ShoppingCategoryPresenter_Factory.newShoppingCategoryPresenter(getIShoppingCategoryContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ShoppingCategoryFragment arg0) {
                // The helper's return value is dropped; the fragment is filled in place.
                injectShoppingCategoryFragment(arg0);
            }

            private ShoppingCategoryFragment injectShoppingCategoryFragment(
                    ShoppingCategoryFragment instance) {
                // Each inject call builds a whole new presenter chain and passes it to the fragment.
                // Injecting the same fragment twice leaves it with the second presenter.
                ShoppingCategoryFragment_MembersInjector.injectPresenter(instance, getShoppingCategoryPresenterOfIShoppingCategoryViewAndIShoppingCategoryContract());
                return instance;
            }
        }

        private final class CartDetailFragmentSubcomponentBuilder
                extends CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder {
            private CartDetailModule cartDetailModule;

            private CartDetailFragment seedInstance;

            @Override
            public CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent build() {
                if (cartDetailModule == null) {
                    // A default CartDetailModule is created only when none was set earlier.
                    this.cartDetailModule = new CartDetailModule();
                }
                // Fails fast with IllegalStateException when no CartDetailFragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, CartDetailFragment.class);
                return new CartDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CartDetailFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class CartDetailFragmentSubcomponentImpl
                implements CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent {
            private CartDetailModule cartDetailModule;

            private CartDetailFragmentSubcomponentImpl(CartDetailFragmentSubcomponentBuilder builder) {
                // The module is never null here, because build() defaults it before calling this
                // constructor.
                this.cartDetailModule = builder.cartDetailModule;
            }

            private CartDetailContract getCartDetailContract() {
                return new CartDetailContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private ICartDetailContract getICartDetailContract() {
                // The presenter sees only the ICartDetailContract returned by CartDetailModule, built from
                // a fresh CartDetailContract.
                return CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory.proxyProvideCartDetailContract$app_snapbleRelease(cartDetailModule, getCartDetailContract());
            }

            private CartDetailPresenter<ICartDetailView, ICartDetailContract> getCartDetailPresenterOfICartDetailViewAndICartDetailContract() {
                // Arguments are evaluated left to right: the contract chain first, then the scheduler and
                // disposable from the outer AppModule.
                return CartDetailPresenter_Factory.newCartDetailPresenter(getICartDetailContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(CartDetailFragment arg0) {
                injectCartDetailFragment(arg0);
            }

            private CartDetailFragment injectCartDetailFragment(CartDetailFragment instance) {
                // Each call sets a newly built presenter on the fragment; nothing is reused from an
                // earlier injection.
                CartDetailFragment_MembersInjector.injectPresenter(instance, getCartDetailPresenterOfICartDetailViewAndICartDetailContract());
                return instance;
            }
        }

        private final class EcomOrderFragmentSubcomponentBuilder
                extends EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder {
            private EcomOrderModule ecomOrderModule;

            private EcomOrderFragment seedInstance;

            @Override
            public EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent build() {
                if (ecomOrderModule == null) {
                    // A default EcomOrderModule is created only when none was set earlier.
                    this.ecomOrderModule = new EcomOrderModule();
                }
                // Fails with IllegalStateException if no EcomOrderFragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, EcomOrderFragment.class);
                return new EcomOrderFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EcomOrderFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class EcomOrderFragmentSubcomponentImpl
                implements EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent {
            private EcomOrderModule ecomOrderModule;

            private EcomOrderFragmentSubcomponentImpl(EcomOrderFragmentSubcomponentBuilder builder) {
                this.ecomOrderModule = builder.ecomOrderModule;
            }

            private EcomOrderContract getEcomOrderContract() {
                return new EcomOrderContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IEcomOrderContract getIEcomOrderContract() {
                // EcomOrderModule decides what is returned as IEcomOrderContract, given a freshly built
                // EcomOrderContract.
                return EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory.proxyProvideEcomOrderContract$app_snapbleRelease(ecomOrderModule, getEcomOrderContract());
            }

            private EcomOrderPresenter<IEcomOrderView, IEcomOrderContract> getEcomOrderPresenterOfIEcomOrderViewAndIEcomOrderContract() {
                // Scheduler and disposable come straight from the outer AppModule on every call.
                return EcomOrderPresenter_Factory.newEcomOrderPresenter(getIEcomOrderContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(EcomOrderFragment arg0) {
                injectEcomOrderFragment(arg0);
            }

            private EcomOrderFragment injectEcomOrderFragment(EcomOrderFragment instance) {
                // Sets a newly built presenter on each injection.
                EcomOrderFragment_MembersInjector.injectPresenter(instance, getEcomOrderPresenterOfIEcomOrderViewAndIEcomOrderContract());
                return instance;
            }
        }

        private final class EcomMyOrderFragmentSubcomponentBuilder
                extends EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder {
            private EcomMyOrderModule ecomMyOrderModule;

            private EcomMyOrderFragment seedInstance;

            @Override
            public EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent build(
                    ) {
                if (ecomMyOrderModule == null) {
                    // A default EcomMyOrderModule is created only when none was set earlier.
                    this.ecomMyOrderModule = new EcomMyOrderModule();
                }
                // Fails with IllegalStateException if no EcomMyOrderFragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, EcomMyOrderFragment.class);
                return new EcomMyOrderFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EcomMyOrderFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class EcomMyOrderFragmentSubcomponentImpl
                implements EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent {
            private EcomMyOrderModule ecomMyOrderModule;

            private EcomMyOrderFragmentSubcomponentImpl(EcomMyOrderFragmentSubcomponentBuilder builder) {
                this.ecomMyOrderModule = builder.ecomMyOrderModule;
            }

            private EcomMyOrderContract getEcomMyOrderContract() {
                return new EcomMyOrderContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IEcomMyOrderContract getIEcomMyOrderContract() {
                // EcomMyOrderModule decides what is returned as IEcomMyOrderContract, given a freshly
                // built EcomMyOrderContract.
                return EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory.proxyProvideEcomMyOrderContract$app_snapbleRelease(ecomMyOrderModule, getEcomMyOrderContract());
            }

            private EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> getEcomMyOrderPresenterOfIEcomMyOrderViewAndIEcomMyOrderContract() {
                // Scheduler and disposable are taken from the outer AppModule each time a presenter is
                // built.
                return EcomMyOrderPresenter_Factory.newEcomMyOrderPresenter(getIEcomMyOrderContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(EcomMyOrderFragment arg0) {
                injectEcomMyOrderFragment(arg0);
            }

            private EcomMyOrderFragment injectEcomMyOrderFragment(EcomMyOrderFragment instance) {
                // Each injection replaces the fragment's presenter with a newly built one.
                EcomMyOrderFragment_MembersInjector.injectPresenter(instance, getEcomMyOrderPresenterOfIEcomMyOrderViewAndIEcomMyOrderContract());
                return instance;
            }
        }

        private final class EcomInfoFragmentSubcomponentBuilder
                extends EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder {
            private EcomInfoModule ecomInfoModule;

            private EcomInfoFragment seedInstance;

            @Override
            public EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent build() {
                if (ecomInfoModule == null) {
                    // A default EcomInfoModule is created only when none was set earlier.
                    this.ecomInfoModule = new EcomInfoModule();
                }
                // Fails with IllegalStateException if no EcomInfoFragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, EcomInfoFragment.class);
                return new EcomInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EcomInfoFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class EcomInfoFragmentSubcomponentImpl
                implements EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent {
            private EcomInfoModule ecomInfoModule;

            private EcomInfoFragmentSubcomponentImpl(EcomInfoFragmentSubcomponentBuilder builder) {
                this.ecomInfoModule = builder.ecomInfoModule;
            }

            private EcomInfoContract getEcomInfoContract() {
                return new EcomInfoContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IEcomInfoContract getIEcomInfoContract() {
                // EcomInfoModule decides what is returned as IEcomInfoContract, given a freshly built
                // EcomInfoContract.
                return EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory.proxyProvideEcomInfoContract$app_snapbleRelease(ecomInfoModule, getEcomInfoContract());
            }

            private EcomInfoPresenter<IEcomInfoView, IEcomInfoContract> getEcomInfoPresenterOfIEcomInfoViewAndIEcomInfoContract() {
                // Scheduler and disposable are taken from the outer AppModule on every presenter build.
                return EcomInfoPresenter_Factory.newEcomInfoPresenter(getIEcomInfoContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(EcomInfoFragment arg0) {
                injectEcomInfoFragment(arg0);
            }

            private EcomInfoFragment injectEcomInfoFragment(EcomInfoFragment instance) {
                // Each injection sets a newly built presenter on the fragment.
                EcomInfoFragment_MembersInjector.injectPresenter(instance, getEcomInfoPresenterOfIEcomInfoViewAndIEcomInfoContract());
                return instance;
            }
        }

        /**
         * Collects the optional module and the required fragment instance before build.
         */
        private final class EcommerceFragmentSubcomponentBuilder
                extends EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.Builder {
            private EcommerceModule ecommerceModule;

            private EcommerceFragment seedInstance;

            @Override
            public EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent build() {
                // A module the caller did not set is created with its no-argument constructor, so
                // build never passes a null module to the subcomponent.
                if (ecommerceModule == null) {
                    this.ecommerceModule = new EcommerceModule();
                }
                // The fragment must be seeded before build. When it is null, this throws and no
                // subcomponent is made. The instance constructor reads only the module, not the
                // seed.
                Preconditions.checkBuilderRequirement(seedInstance, EcommerceFragment.class);
                return new EcommerceFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EcommerceFragment fragment) {
                // Null is refused here, when it is seeded, so the failure points at the caller
                // rather than at build.
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Same shape as the other fragment subcomponents, except that its contract is built here
         * from the preference helper and the activity's API helper.
         */
        private final class PushDetailPostFragmentSubcomponentImpl
                implements PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent {
            private PushDetailPostModule pushDetailPostModule;

            private PushDetailPostFragmentSubcomponentImpl(PushDetailPostFragmentSubcomponentBuilder builder) {
                this.pushDetailPostModule = builder.pushDetailPostModule;
            }

            /**
             * Each call builds a new contract. The preference helper comes from the
             * application-level provider on every call, and the API helper comes from the
             * enclosing activity subcomponent.
             */
            private PushDetailPostContract getPushDetailPostContract() {
                return new PushDetailPostContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * Wraps the freshly built concrete contract through the module so the presenter
             * depends only on the interface.
             */
            private IPushDetailPostContract getIPushDetailPostContract() {
                return PushDetailPostModule_ProvidePushDetailPostContract$app_snapbleReleaseFactory.proxyProvidePushDetailPostContract$app_snapbleRelease(pushDetailPostModule,
                        getPushDetailPostContract());
            }

            /**
             * Presenter arguments are the contract, the scheduler provider and the composite
             * disposable, in that order. Each is obtained anew on every call.
             */
            private PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract> getPushDetailPostPresenterOfIPushDetailPostViewAndIPushDetailPostContract() {
                return PushDetailPostPresenter_Factory.newPushDetailPostPresenter(getIPushDetailPostContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(PushDetailPostFragment fragment) {
                injectPushDetailPostFragment(fragment);
            }

            /**
             * Injection is a single field assignment, so calling inject twice replaces the
             * presenter with a second, separate instance.
             */
            private PushDetailPostFragment injectPushDetailPostFragment(PushDetailPostFragment instance) {
                PushDetailPostFragment_MembersInjector.injectPresenter(instance,
                        getPushDetailPostPresenterOfIPushDetailPostViewAndIPushDetailPostContract());
                return instance;
            }
        }

        /**
         * The module is optional and defaults in build. The fragment instance is required.
         */
        private final class PushDetailPostFragmentSubcomponentBuilder
                extends PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent.Builder {
            private PushDetailPostModule pushDetailPostModule;

            private PushDetailPostFragment seedInstance;

            @Override
            public PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent build() {
                if (pushDetailPostModule == null) {
                    this.pushDetailPostModule = new PushDetailPostModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, PushDetailPostFragment.class);
                return new PushDetailPostFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PushDetailPostFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds and injects the presenter for one fragment. It uses the app module for scheduling
         * and disposables and this module for the contract.
         */
        private final class AppInfoFragmentSubcomponentImpl
                implements AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent {
            private AppInfoModule appInfoModule;

            private AppInfoFragmentSubcomponentImpl(AppInfoFragmentSubcomponentBuilder builder) {
                this.appInfoModule = builder.appInfoModule;
            }

            /**
             * A new contract per call. It takes the same two helpers that the other contracts in
             * this activity use.
             */
            private AppInfoContract getAppInfoContract() {
                return new AppInfoContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IAppInfoContract getIAppInfoContract() {
                return AppInfoModule_ProvideAppInfoContract$app_snapbleReleaseFactory.proxyProvideAppInfoContract$app_snapbleRelease(appInfoModule,
                        getAppInfoContract());
            }

            private AppInfoPresenter<IAppInfoView, IAppInfoContract> getAppInfoPresenterOfIAppInfoViewAndIAppInfoContract() {
                return AppInfoPresenter_Factory.newAppInfoPresenter(getIAppInfoContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(AppInfoFragment fragment) {
                injectAppInfoFragment(fragment);
            }

            private AppInfoFragment injectAppInfoFragment(AppInfoFragment instance) {
                AppInfoFragment_MembersInjector.injectPresenter(instance,
                        getAppInfoPresenterOfIAppInfoViewAndIAppInfoContract());
                return instance;
            }
        }

        /**
         * Same build rules as the other builders: a missing module is created, and a missing seed
         * fails build.
         */
        private final class AppInfoFragmentSubcomponentBuilder
                extends AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.Builder {
            private AppInfoModule appInfoModule;

            private AppInfoFragment seedInstance;

            @Override
            public AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent build() {
                if (appInfoModule == null) {
                    this.appInfoModule = new AppInfoModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, AppInfoFragment.class);
                return new AppInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AppInfoFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * One instance per build. Each inject call creates its own contract and presenter.
         */
        private final class VerifyPhoneFragmentSubcomponentImpl
                implements VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent {
            private VerifyPhoneModule verifyPhoneModule;

            private VerifyPhoneFragmentSubcomponentImpl(VerifyPhoneFragmentSubcomponentBuilder builder) {
                this.verifyPhoneModule = builder.verifyPhoneModule;
            }

            private VerifyPhoneContract getVerifyPhoneContract() {
                return new VerifyPhoneContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IVerifyPhoneContract getIVerifyPhoneContract() {
                return VerifyPhoneModule_ProvideVerifyPhoneContract$app_snapbleReleaseFactory.proxyProvideVerifyPhoneContract$app_snapbleRelease(verifyPhoneModule,
                        getVerifyPhoneContract());
            }

            private VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> getVerifyPhonePresenterOfIVerifyPhoneViewAndIVerifyPhoneContract() {
                return VerifyPhonePresenter_Factory.newVerifyPhonePresenter(getIVerifyPhoneContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(VerifyPhoneFragment fragment) {
                injectVerifyPhoneFragment(fragment);
            }

            private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
                VerifyPhoneFragment_MembersInjector.injectPresenter(instance,
                        getVerifyPhonePresenterOfIVerifyPhoneViewAndIVerifyPhoneContract());
                return instance;
            }
        }

        /**
         * build fails when seedInstance was never called. Calling seedInstance with null fails
         * immediately.
         */
        private final class VerifyPhoneFragmentSubcomponentBuilder
                extends VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent.Builder {
            private VerifyPhoneModule verifyPhoneModule;

            private VerifyPhoneFragment seedInstance;

            @Override
            public VerifyPhoneProvide_ProvideVerifyPhoneFragment.VerifyPhoneFragmentSubcomponent build() {
                if (verifyPhoneModule == null) {
                    this.verifyPhoneModule = new VerifyPhoneModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, VerifyPhoneFragment.class);
                return new VerifyPhoneFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(VerifyPhoneFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Unlike its siblings, this subcomponent routes both the contract and the presenter
         * through its module's provide methods.
         */
        private final class FrgShareFromOutsideSubcomponentImpl
                implements FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent {
            private FrgShareFromOutsideModule frgShareFromOutsideModule;

            private FrgShareFromOutsideSubcomponentImpl(FrgShareFromOutsideSubcomponentBuilder builder) {
                this.frgShareFromOutsideModule = builder.frgShareFromOutsideModule;
            }

            /**
             * A fresh contract for each presenter built below. It is made only through the module
             * wrap in the next method.
             */
            private FrgShareFromOutsideContract getFrgShareFromOutsideContract() {
                return new FrgShareFromOutsideContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgShareFromOutsideContract getIFrgShareFromOutsideContract() {
                return FrgShareFromOutsideModule_ProvideFrgShareFromOutsideContract$app_snapbleReleaseFactory.proxyProvideFrgShareFromOutsideContract$app_snapbleRelease(frgShareFromOutsideModule,
                        getFrgShareFromOutsideContract());
            }

            /**
             * Builds the concrete presenter only. The fragment never receives this value without
             * the module's wrap below.
             */
            private FrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> getFrgShareFromOutsidePresenterOfIFrgShareFromOutsideViewAndIFrgShareFromOutsideContract() {
                return FrgShareFromOutsidePresenter_Factory.newFrgShareFromOutsidePresenter(getIFrgShareFromOutsideContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            /**
             * The module's provide method receives the concrete presenter and returns it as the
             * interface type, so this fragment gets whatever that method returns. The other
             * fragments here get the concrete presenter from the factory directly.
             */
            private IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract> getIFrgShareFromOutsidePresenterOfIFrgShareFromOutsideViewAndIFrgShareFromOutsideContract() {
                return FrgShareFromOutsideModule_ProvideFrgShareFromOutsidePresenter$app_snapbleReleaseFactory.proxyProvideFrgShareFromOutsidePresenter$app_snapbleRelease(frgShareFromOutsideModule,
                        getFrgShareFromOutsidePresenterOfIFrgShareFromOutsideViewAndIFrgShareFromOutsideContract());
            }

            @Override
            public void inject(FrgShareFromOutside frgShareFromOutside) {
                injectFrgShareFromOutside(frgShareFromOutside);
            }

            /**
             * The presenter injected here comes from the module method, not from the factory call
             * in the method above. Changing which getter this calls skips the module's provide
             * step.
             */
            private FrgShareFromOutside injectFrgShareFromOutside(FrgShareFromOutside instance) {
                FrgShareFromOutside_MembersInjector.injectPresenter(instance,
                        getIFrgShareFromOutsidePresenterOfIFrgShareFromOutsideViewAndIFrgShareFromOutsideContract());
                return instance;
            }
        }

        /**
         * The module defaults in build when it was not set. The fragment instance passed to
         * seedInstance must not be null.
         */
        private final class FrgShareFromOutsideSubcomponentBuilder
                extends FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent.Builder {
            private FrgShareFromOutsideModule frgShareFromOutsideModule;

            private FrgShareFromOutside seedInstance;

            @Override
            public FrgShareFromOutsideProvide_ProvideFrgShareFromOutside$app_snapbleRelease.FrgShareFromOutsideSubcomponent build() {
                if (frgShareFromOutsideModule == null) {
                    this.frgShareFromOutsideModule = new FrgShareFromOutsideModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, FrgShareFromOutside.class);
                return new FrgShareFromOutsideSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgShareFromOutside frgShareFromOutside) {
                this.seedInstance = Preconditions.checkNotNull(frgShareFromOutside);
            }
        }

        /**
         * Holds the module taken from its builder. The contract getters below build a new contract
         * on each call.
         */
        private final class SelectAdminFragmentSubcomponentImpl
                implements SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent {
            private SelectAdminModule selectAdminModule;

            private SelectAdminFragmentSubcomponentImpl(SelectAdminFragmentSubcomponentBuilder builder) {
                this.selectAdminModule = builder.selectAdminModule;
            }

            /**
             * Built from the application-level preference helper and the enclosing activity's API
             * helper, like the other contracts.
             */
            private SelectAdminContract getSelectAdminContract() {
                return new SelectAdminContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * The concrete contract is passed through the module so callers see only the interface
             * type.
             */
            private ISelectAdminContract getISelectAdminContract() {
                return SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory.proxyProvideSelectAdminContract$app_snapbleRelease(selectAdminModule,
                        getSelectAdminContract());
            }

            /**
             * Builds a new presenter on each call. The arguments are evaluated left to right, so
             * the contract is obtained before either AppModule method runs.
             */
            private SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>
                    getSelectAdminPresenterOfISelectAdminViewAndISelectAdminContract() {
                // Scheduler provider and composite disposable come straight from the AppModule
                // methods on every call; whether they are shared depends only on that module.
                return SelectAdminPresenter_Factory.newSelectAdminPresenter(
                        getISelectAdminContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(SelectAdminFragment arg0) {
                // The returned instance is discarded; inject() returns nothing.
                injectSelectAdminFragment(arg0);
            }

            /**
             * Field injection happens after the fragment already exists, so its presenter is unset
             * until this returns.
             */
            private SelectAdminFragment injectSelectAdminFragment(SelectAdminFragment instance) {
                SelectAdminFragment_MembersInjector.injectPresenter(
                        instance, getSelectAdminPresenterOfISelectAdminViewAndISelectAdminContract());
                return instance;
            }
        }

        /**
         * Collects the fragment instance and an optional module, then produces the subcomponent
         * for that fragment.
         */
        private final class SelectAdminFragmentSubcomponentBuilder
                extends SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent.Builder {
            private SelectAdminModule selectAdminModule;

            private SelectAdminFragment seedInstance;

            @Override
            public SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent build() {
                // A module the caller did not supply is replaced by a default instance, so the
                // module is never null after build().
                if (selectAdminModule == null) {
                    this.selectAdminModule = new SelectAdminModule();
                }
                // Throws IllegalStateException when seedInstance() was never called; the module
                // above is created first, so a failing build still leaves it set.
                Preconditions.checkBuilderRequirement(seedInstance, SelectAdminFragment.class);
                return new SelectAdminFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SelectAdminFragment arg0) {
                // Rejects null immediately with NullPointerException, so a stored seed is never
                // null; only its presence is checked later, and the fragment itself is passed to
                // inject().
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same contract as the other builders: the module is optional and defaulted, the seed is
         * required and non-null.
         */
        private final class AddMemberFragmentSubcomponentBuilder
                extends AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.Builder {
            private AddMemberModule addMemberModule;

            private AddMemberFragment seedInstance;

            @Override
            public AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent build() {
                if (addMemberModule == null) {
                    this.addMemberModule = new AddMemberModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, AddMemberFragment.class);
                return new AddMemberFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AddMemberFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Injects an AddMemberFragment; the module copied from the builder is used for every
         * contract this instance provides.
         */
        private final class AddMemberFragmentSubcomponentImpl
                implements AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent {
            private AddMemberModule addMemberModule;

            private AddMemberFragmentSubcomponentImpl(
                    AddMemberFragmentSubcomponentBuilder builder) {
                // The builder already replaced a missing module, so this field is never null.
                this.addMemberModule = builder.addMemberModule;
            }

            /**
             * A new contract on every call, combining the shared preference provider with the
             * activity's API helper.
             */
            private AddMemberContract getAddMemberContract() {
                return new AddMemberContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * The module receives the concrete contract and may return it or a wrapper; the
             * presenter only sees the interface type.
             */
            private IAddMemberContract getIAddMemberContract() {
                return AddMemberModule_ProvideAddMemberContract$app_snapbleReleaseFactory
                .proxyProvideAddMemberContract$app_snapbleRelease(
                    addMemberModule,
                    getAddMemberContract());
            }

            /**
             * Evaluation order: contract (which calls the preference provider and
             * getAppApiHelper()), then scheduler provider, then composite disposable.
             */
            private AddMemberPresenter<IAddMemberView, IAddMemberContract>
                    getAddMemberPresenterOfIAddMemberViewAndIAddMemberContract() {
                return AddMemberPresenter_Factory.newAddMemberPresenter(
                        getIAddMemberContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(AddMemberFragment arg0) {
                injectAddMemberFragment(arg0);
            }

            /**
             * Repeated inject() calls on the same fragment replace its presenter with a new one
             * each time.
             */
            private AddMemberFragment injectAddMemberFragment(AddMemberFragment instance) {
                AddMemberFragment_MembersInjector.injectPresenter(
                        instance, getAddMemberPresenterOfIAddMemberViewAndIAddMemberContract());
                return instance;
            }
        }

        /**
         * Builder for the forward-attachment screen; missing seed fails at build(), missing module
         * is defaulted.
         */
        private final class ForwardAttachmentChatFragmentSubcomponentBuilder
                extends ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent.Builder {
            private ForwardAttachmentChatModule forwardAttachmentChatModule;

            private ForwardAttachmentChatFragment seedInstance;

            @Override
            public ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent build() {
                if (forwardAttachmentChatModule == null) {
                    this.forwardAttachmentChatModule = new ForwardAttachmentChatModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ForwardAttachmentChatFragment.class);
                return new ForwardAttachmentChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ForwardAttachmentChatFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same wiring as the add-member screen: a new contract and presenter per injection.
         */
        private final class ForwardAttachmentChatFragmentSubcomponentImpl
                implements ForwardAttachmentChatProvide_ProvideForwardAttachmentChatFragment.ForwardAttachmentChatFragmentSubcomponent {
            private ForwardAttachmentChatModule forwardAttachmentChatModule;

            private ForwardAttachmentChatFragmentSubcomponentImpl(
                    ForwardAttachmentChatFragmentSubcomponentBuilder builder) {
                // Never null, because build() fills in the module before this constructor runs.
                this.forwardAttachmentChatModule = builder.forwardAttachmentChatModule;
            }

            /**
             * Preference helper first, API helper second; this order must match the contract's
             * constructor parameters.
             */
            private ForwardAttachmentChatContract getForwardAttachmentChatContract() {
                return new ForwardAttachmentChatContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IForwardAttachmentChatContract getIForwardAttachmentChatContract() {
                return ForwardAttachmentChatModule_ProvideForwardAttachmentChatContract$app_snapbleReleaseFactory
                .proxyProvideForwardAttachmentChatContract$app_snapbleRelease(
                    forwardAttachmentChatModule,
                    getForwardAttachmentChatContract());
            }

            private ForwardAttachmentChatPresenter<IForwardAttachmentChatView, IForwardAttachmentChatContract>
                    getForwardAttachmentChatPresenterOfIForwardAttachmentChatViewAndIForwardAttachmentChatContract() {
                return ForwardAttachmentChatPresenter_Factory.newForwardAttachmentChatPresenter(
                        getIForwardAttachmentChatContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ForwardAttachmentChatFragment arg0) {
                injectForwardAttachmentChatFragment(arg0);
            }

            /**
             * The fragment gets a new presenter each time this runs.
             */
            private ForwardAttachmentChatFragment injectForwardAttachmentChatFragment(
                    ForwardAttachmentChatFragment instance) {
                ForwardAttachmentChatFragment_MembersInjector.injectPresenter(
                        instance,
                        getForwardAttachmentChatPresenterOfIForwardAttachmentChatViewAndIForwardAttachmentChatContract());
                return instance;
            }
        }

        /**
         * Builder for the group-detail screen, with the same defaulting and seed requirement.
         */
        private final class DetailGroupChatFragmentSubcomponentBuilder
                extends DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.Builder {
            private DetailGroupChatModule detailGroupChatModule;

            private DetailGroupChatFragment seedInstance;

            @Override
            public DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent build() {
                if (detailGroupChatModule == null) {
                    this.detailGroupChatModule = new DetailGroupChatModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, DetailGroupChatFragment.class);
                return new DetailGroupChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DetailGroupChatFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Group-detail subcomponent; the module field is set once at construction and never
         * reassigned.
         */
        private final class DetailGroupChatFragmentSubcomponentImpl
                implements DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent {
            private DetailGroupChatModule detailGroupChatModule;

            private DetailGroupChatFragmentSubcomponentImpl(
                    DetailGroupChatFragmentSubcomponentBuilder builder) {
                this.detailGroupChatModule = builder.detailGroupChatModule;
            }

            /**
             * Each call creates a separate contract, so two presenters built here never share one.
             */
            private DetailGroupChatContract getDetailGroupChatContract() {
                return new DetailGroupChatContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IDetailGroupChatContract getIDetailGroupChatContract() {
                return DetailGroupChatModule_ProvideDetailGroupChatContract$app_snapbleReleaseFactory
                .proxyProvideDetailGroupChatContract$app_snapbleRelease(
                    detailGroupChatModule,
                    getDetailGroupChatContract());
            }

            /**
             * No presenter is retained by this subcomponent; ownership passes to the fragment
             * through injection.
             */
            private DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>
                    getDetailGroupChatPresenterOfIDetailGroupChatViewAndIDetailGroupChatContract() {
                return DetailGroupChatPresenter_Factory.newDetailGroupChatPresenter(
                        getIDetailGroupChatContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(DetailGroupChatFragment arg0) {
                injectDetailGroupChatFragment(arg0);
            }

            private DetailGroupChatFragment injectDetailGroupChatFragment(
                    DetailGroupChatFragment instance) {
                DetailGroupChatFragment_MembersInjector.injectPresenter(
                        instance,
                        getDetailGroupChatPresenterOfIDetailGroupChatViewAndIDetailGroupChatContract());
                return instance;
            }
        }

        /**
         * Builder for the group-member screen; a caller-supplied module is kept, otherwise a
         * default one is made.
         */
        private final class GroupMemberFragmentSubcomponentBuilder
                extends GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent.Builder {
            private GroupMemberModule groupMemberModule;

            private GroupMemberFragment seedInstance;

            @Override
            public GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent build() {
                if (groupMemberModule == null) {
                    this.groupMemberModule = new GroupMemberModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, GroupMemberFragment.class);
                return new GroupMemberFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GroupMemberFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Group-member subcomponent; the contract type here is named "Contact" and is wired the
         * same way as the others.
         */
        private final class GroupMemberFragmentSubcomponentImpl
                implements GroupMemberProvide_ProvideGroupMemberFragment.GroupMemberFragmentSubcomponent {
            private GroupMemberModule groupMemberModule;

            private GroupMemberFragmentSubcomponentImpl(
                    GroupMemberFragmentSubcomponentBuilder builder) {
                this.groupMemberModule = builder.groupMemberModule;
            }

            /**
             * Built fresh per call from the shared preference provider and the activity's API
             * helper.
             */
            private GroupMemberContact getGroupMemberContact() {
                return new GroupMemberContact(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * Passes the module from the builder, so a caller-supplied module can change what the
             * presenter receives.
             */
            private IGroupMemberContact getIGroupMemberContact() {
                return GroupMemberModule_ProvideGroupMemberContact$app_snapbleReleaseFactory
                .proxyProvideGroupMemberContact$app_snapbleRelease(
                    groupMemberModule,
                    getGroupMemberContact());
            }

            private GroupMemberPresenter<IGroupMemberView, IGroupMemberContact>
                    getGroupMemberPresenterOfIGroupMemberViewAndIGroupMemberContact() {
                return GroupMemberPresenter_Factory.newGroupMemberPresenter(
                        getIGroupMemberContact(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(GroupMemberFragment arg0) {
                injectGroupMemberFragment(arg0);
            }

            /**
             * The presenter is set on the fragment and the same fragment is returned unchanged.
             */
            private GroupMemberFragment injectGroupMemberFragment(GroupMemberFragment instance) {
                GroupMemberFragment_MembersInjector.injectPresenter(
                        instance,
                        getGroupMemberPresenterOfIGroupMemberViewAndIGroupMemberContact());
                return instance;
            }
        }

        /**
         * Group-setting subcomponent; it reads the module from its builder the same way as the
         * others.
         */
        private final class SettingGroupChatFragmentSubcomponentImpl
                implements SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent {
            private SettingGroupChatModule settingGroupChatModule;

            private SettingGroupChatFragmentSubcomponentImpl(
                    SettingGroupChatFragmentSubcomponentBuilder builder) {
                // Taken as-is from the builder; this class does not default it itself.
                this.settingGroupChatModule = builder.settingGroupChatModule;
            }

            /**
             * New contract per call; the preference helper and API helper are the only inputs.
             */
            private SettingGroupChatContact getSettingGroupChatContact() {
                return new SettingGroupChatContact(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private ISettingGroupChatContact getISettingGroupChatContact() {
                return SettingGroupChatModule_ProvideSettingGroupChatContact$app_snapbleReleaseFactory
                .proxyProvideSettingGroupChatContact$app_snapbleRelease(
                    settingGroupChatModule,
                    getSettingGroupChatContact());
            }

            /**
             * Each call yields an unshared presenter with its own contract and the AppModule's
             * scheduler provider and composite disposable.
             */
            private SettingGroupChatPresenter<ISettingGroupChatView, ISettingGroupChatContact>
                    getSettingGroupChatPresenterOfISettingGroupChatViewAndISettingGroupChatContact() {
                return SettingGroupChatPresenter_Factory.newSettingGroupChatPresenter(
                        getISettingGroupChatContact(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(SettingGroupChatFragment arg0) {
                injectSettingGroupChatFragment(arg0);
            }

            /**
             * Runs once per inject() call; calling it again overwrites the presenter set earlier.
             */
            private SettingGroupChatFragment injectSettingGroupChatFragment(
                    SettingGroupChatFragment instance) {
                SettingGroupChatFragment_MembersInjector.injectPresenter(
                        instance,
                        getSettingGroupChatPresenterOfISettingGroupChatViewAndISettingGroupChatContact());
                return instance;
            }
        }

        private final class SearchUserFragmentSubcomponentBuilder
                extends
                        SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent
                                .Builder {
            private SearchUserModule searchUserModule;

            private SearchUserFragment seedInstance;

            @Override
            public SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent
                    build() {
                // The module is optional. A module set before build() is kept, and only when none was
                // supplied does a default SearchUserModule get created. Either way, searchUserModule is
                // non-null once the subcomponent exists.
                if (searchUserModule == null) {
                    this.searchUserModule = new SearchUserModule();
                }
                // The seed fragment is only checked for presence here and is not handed to the
                // subcomponent. build() throws if seedInstance was never called, but the fragment that
                // actually receives the presenter is the one later passed to inject().
                Preconditions.checkBuilderRequirement(seedInstance, SearchUserFragment.class);
                return new SearchUserFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SearchUserFragment arg0) {
                // A null fragment is rejected here with an exception, so the builder never holds a null
                // seed.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Per-fragment graph for FrgShare. It holds no cached objects, so each inject call builds a
         * fresh contract and presenter.
         */
        private final class FrgShareSubcomponentImpl implements FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent {
            private FrgShareModule frgShareModule;

            /**
             * Copies the module chosen or defaulted by the builder. The builder guarantees it is
             * non-null.
             */
            private FrgShareSubcomponentImpl(FrgShareSubcomponentBuilder builder) {
                this.frgShareModule = builder.frgShareModule;
            }

            @Override
            public void inject(FrgShare frgShare) {
                // The returned fragment is discarded. The only effect is the presenter field being set on
                // the argument.
                injectFrgShare(frgShare);
            }

            /**
             * A new contract is created on every call, pairing the preference helper with the
             * activity-level API helper. Nothing here memoises it.
             */
            private FrgShareContract getFrgShareContract() {
                return new FrgShareContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgShareContract getIFrgShareContract() {
                // The module receives the concrete contract and decides what to expose as
                // IFrgShareContract, so swapping the implementation only needs a change to the module.
                return FrgShareModule_ProvideFrgShareContract$app_snapbleReleaseFactory.proxyProvideFrgShareContract$app_snapbleRelease(frgShareModule, getFrgShareContract());
            }

            private FrgSharePresenter<IFrgShareView, IFrgShareContract> getFrgSharePresenterOfIFrgShareViewAndIFrgShareContract(
                    ) {
                // Java evaluates arguments left to right. The contract is built first, then the scheduler
                // provider, then the composite disposable. Each call goes straight to AppModule, so the
                // module method runs again for every presenter.
                return FrgSharePresenter_Factory.newFrgSharePresenter(getIFrgShareContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private IFrgSharePresenter<IFrgShareView, IFrgShareContract> getIFrgSharePresenterOfIFrgShareViewAndIFrgShareContract(
                    ) {
                // The concrete presenter passes through the module so that the fragment sees only the
                // interface type.
                return FrgShareModule_ProvideFrgSharePresenter$app_snapbleReleaseFactory.proxyProvideFrgSharePresenter$app_snapbleRelease(frgShareModule, getFrgSharePresenterOfIFrgShareViewAndIFrgShareContract());
            }

            /**
             * This sets the fragment's presenter field. Calling it twice replaces the first presenter
             * with a newly built one.
             */
            private FrgShare injectFrgShare(FrgShare instance) {
                FrgShare_MembersInjector.injectPresenter(instance, getIFrgSharePresenterOfIFrgShareViewAndIFrgShareContract());
                return instance;
            }
        }

        private final class FrgEditPostSubcomponentImpl
                implements
                        FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent {
            private FrgEditPostModule frgEditPostModule;

            /**
             * The module comes from the builder, which defaults it when the caller supplied none.
             */
            private FrgEditPostSubcomponentImpl(FrgEditPostSubcomponentBuilder builder) {
                this.frgEditPostModule = builder.frgEditPostModule;
            }

            private FrgEditPostContract getFrgEditPostContract() {
                // Each call takes a PreferenceHelper from the outer provider and an API helper, and
                // constructs a new contract from them. Whether the helper instance is shared depends on
                // how that provider is bound.
                return new FrgEditPostContract((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IFrgEditPostContract getIFrgEditPostContract() {
                // The module receives the concrete contract and decides what is exposed as
                // IFrgEditPostContract. A module supplied to the builder can therefore change the contract
                // every presenter sees.
                return FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory.proxyProvideFrgEditPostContract$app_snapbleRelease(frgEditPostModule, getFrgEditPostContract());
            }

            private FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> getFrgEditPostPresenterOfIFrgEditPostViewAndIFrgEditPostContract() {
                // Nothing is cached. Each call creates a new contract and a new presenter, and asks
                // appModule again for the scheduler provider and the composite disposable. appModule is an
                // outer field read at call time, so it must be set before any fragment is injected.
                return FrgEditPostPresenter_Factory.newFrgEditPostPresenter(getIFrgEditPostContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(FrgEditPost arg0) {
                injectFrgEditPost(arg0);
            }

            private FrgEditPost injectFrgEditPost(FrgEditPost instance) {
                // Injecting the same fragment twice overwrites its presenter field with a second, separate
                // presenter built from a fresh contract.
                FrgEditPost_MembersInjector.injectPresenter(instance, getFrgEditPostPresenterOfIFrgEditPostViewAndIFrgEditPostContract());
                return instance;
            }
        }

        private final class FrgEditPostSubcomponentBuilder
                extends
                        FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.Builder {
            private FrgEditPostModule frgEditPostModule;

            private FrgEditPost seedInstance;

            @Override
            public FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent
                    build() {
                // Same rule as the other builders: keep a caller-supplied module, otherwise fall back to a
                // default FrgEditPostModule.
                if (frgEditPostModule == null) {
                    this.frgEditPostModule = new FrgEditPostModule();
                }
                // Fails if seedInstance was never called. The seed itself is not forwarded to the
                // subcomponent.
                Preconditions.checkBuilderRequirement(seedInstance, FrgEditPost.class);
                return new FrgEditPostSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgEditPost arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class FrgRegisterSelectImageSubcomponentImpl
                implements
                        FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent {
            private FrgRegisterSelectImageModule frgRegisterSelectImageModule;

            private FrgRegisterSelectImageSubcomponentImpl(
                    FrgRegisterSelectImageSubcomponentBuilder builder) {
                this.frgRegisterSelectImageModule = builder.frgRegisterSelectImageModule;
            }

            private FrgRegisterSelectImageContract getFrgRegisterSelectImageContract() {
                return new FrgRegisterSelectImageContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IFrgRegisterSelectImageContract getIFrgRegisterSelectImageContract() {
                // The module converts the concrete contract to the interface type that the presenter
                // factory expects.
                return FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory.proxyProvideFrgRegisterSelectImageContract$app_snapbleRelease(frgRegisterSelectImageModule, getFrgRegisterSelectImageContract());
            }

            private FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> getFrgRegisterSelectImagePresenterOfIFrgRegisterSelectImageViewAndIFrgRegisterSelectImageContract() {
                // Argument order is contract, scheduler provider, composite disposable. A new presenter is
                // created for every injection.
                return FrgRegisterSelectImagePresenter_Factory.newFrgRegisterSelectImagePresenter(getIFrgRegisterSelectImageContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(FrgRegisterSelectImage arg0) {
                injectFrgRegisterSelectImage(arg0);
            }

            private FrgRegisterSelectImage injectFrgRegisterSelectImage(
                    FrgRegisterSelectImage instance) {
                // Sets the presenter field on the given fragment and returns the same instance.
                FrgRegisterSelectImage_MembersInjector.injectPresenter(instance, getFrgRegisterSelectImagePresenterOfIFrgRegisterSelectImageViewAndIFrgRegisterSelectImageContract());
                return instance;
            }
        }

        private final class FrgRegisterSelectImageSubcomponentBuilder
                extends
                        FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent
                                .Builder {
            private FrgRegisterSelectImageModule frgRegisterSelectImageModule;

            private FrgRegisterSelectImage seedInstance;

            @Override
            public FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent
                    build() {
                // A missing module is replaced by a default before the subcomponent is created.
                if (frgRegisterSelectImageModule == null) {
                    this.frgRegisterSelectImageModule = new FrgRegisterSelectImageModule();
                }
                // Throws when no fragment was seeded, even though only the module is passed on.
                Preconditions.checkBuilderRequirement(seedInstance, FrgRegisterSelectImage.class);
                return new FrgRegisterSelectImageSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgRegisterSelectImage arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class SearchUserFragmentSubcomponentImpl
                implements
                        SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent {
            private SearchUserModule searchUserModule;

            private SearchUserFragmentSubcomponentImpl(SearchUserFragmentSubcomponentBuilder builder) {
                this.searchUserModule = builder.searchUserModule;
            }

            private SearchUserContract getSearchUserContract() {
                // Builds a new contract per call from the shared preference helper and an API helper.
                return new SearchUserContract((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private ISearchUserContract getISearchUserContract() {
                return SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory.proxyProvideSearchUserContract$app_snapbleRelease(searchUserModule, getSearchUserContract());
            }

            private SearchUserPresenter<ISearchUserView, ISearchUserContract> getSearchUserPresenterOfISearchUserViewAndISearchUserContract() {
                // Each search screen injection gets its own presenter and its own contract.
                return SearchUserPresenter_Factory.newSearchUserPresenter(getISearchUserContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(SearchUserFragment arg0) {
                injectSearchUserFragment(arg0);
            }

            private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
                // A repeated inject replaces the presenter already set on this fragment.
                SearchUserFragment_MembersInjector.injectPresenter(instance, getSearchUserPresenterOfISearchUserViewAndISearchUserContract());
                return instance;
            }
        }

        private final class SingleChatFragmentSubcomponentImpl
                implements
                        SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent {
            private SingleChatModule singleChatModule;

            private SingleChatFragmentSubcomponentImpl(SingleChatFragmentSubcomponentBuilder builder) {
                // Takes whichever module the builder settled on, either supplied or defaulted.
                this.singleChatModule = builder.singleChatModule;
            }

            private SingleChatContract getSingleChatContract() {
                return new SingleChatContract((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private ISingleChatContract getISingleChatContract() {
                return SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory.proxyProvideSingleChatContract$app_snapbleRelease(singleChatModule, getSingleChatContract());
            }

            private SingleChatPresenter<ISingleChatView, ISingleChatContract> getSingleChatPresenterOfISingleChatViewAndISingleChatContract() {
                // Like the other screens, the presenter is rebuilt on every call rather than reused.
                return SingleChatPresenter_Factory.newSingleChatPresenter(getISingleChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(SingleChatFragment arg0) {
                injectSingleChatFragment(arg0);
            }

            private SingleChatFragment injectSingleChatFragment(SingleChatFragment instance) {
                SingleChatFragment_MembersInjector.injectPresenter(instance, getSingleChatPresenterOfISingleChatViewAndISingleChatContract());
                return instance;
            }
        }

        private final class SingleChatFragmentSubcomponentBuilder
                extends
                        SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent
                                .Builder {
            private SingleChatModule singleChatModule;

            private SingleChatFragment seedInstance;

            @Override
            public SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent
                    build() {
                // A default SingleChatModule is created only when the caller did not supply one.
                if (singleChatModule == null) {
                    this.singleChatModule = new SingleChatModule();
                }
                // build() fails when seedInstance was skipped.
                Preconditions.checkBuilderRequirement(seedInstance, SingleChatFragment.class);
                return new SingleChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SingleChatFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class SettingSingleChatFragmentSubcomponentImpl
                implements
                        SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent {
            private SettingSingleChatModule settingSingleChatModule;

            private SettingSingleChatFragmentSubcomponentImpl(
                    SettingSingleChatFragmentSubcomponentBuilder builder) {
                this.settingSingleChatModule = builder.settingSingleChatModule;
            }

            private SettingSingleChatContact getSettingSingleChatContact() {
                // Constructs a new SettingSingleChatContact per call. The module below then decides which
                // ISettingSingleChatContact the presenter receives.
                return new SettingSingleChatContact((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private ISettingSingleChatContact getISettingSingleChatContact() {
                return SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory.proxyProvideSettingSingleChatContact$app_snapbleRelease(settingSingleChatModule, getSettingSingleChatContact());
            }

            private SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact> getSettingSingleChatPresenterOfISettingSingleChatViewAndISettingSingleChatContact() {
                // A fresh presenter is created per injection, with the scheduler provider and composite
                // disposable taken from appModule at call time.
                return SettingSingleChatPresenter_Factory.newSettingSingleChatPresenter(getISettingSingleChatContact(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(SettingSingleChatFragment arg0) {
                injectSettingSingleChatFragment(arg0);
            }

            private SettingSingleChatFragment injectSettingSingleChatFragment(
                    SettingSingleChatFragment instance) {
                // Overwrites any presenter previously injected into this fragment.
                SettingSingleChatFragment_MembersInjector.injectPresenter(instance, getSettingSingleChatPresenterOfISettingSingleChatViewAndISettingSingleChatContact());
                return instance;
            }
        }

        private final class SettingSingleChatFragmentSubcomponentBuilder
                extends
                        SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent
                                .Builder {
            private SettingSingleChatModule settingSingleChatModule;

            private SettingSingleChatFragment seedInstance;

            @Override
            public SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent
                    build() {
                // Keeps a supplied module, otherwise defaults it.
                if (settingSingleChatModule == null) {
                    this.settingSingleChatModule = new SettingSingleChatModule();
                }
                // Requires the fragment to have been seeded before the subcomponent is built.
                Preconditions.checkBuilderRequirement(seedInstance, SettingSingleChatFragment.class);
                return new SettingSingleChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SettingSingleChatFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class SettingGroupChatFragmentSubcomponentBuilder
                extends
                        SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent
                                .Builder {
            private SettingGroupChatModule settingGroupChatModule;

            private SettingGroupChatFragment seedInstance;

            @Override
            public SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent
                    build() {
                // A default SettingGroupChatModule is used when none was supplied.
                if (settingGroupChatModule == null) {
                    this.settingGroupChatModule = new SettingGroupChatModule();
                }
                // As with the other builders, build() throws if no fragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, SettingGroupChatFragment.class);
                return new SettingGroupChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SettingGroupChatFragment arg0) {
                // Rejects a null fragment immediately, so build() only sees a non-null seed or none at
                // all.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Collects the seed fragment and an optional module, then creates the FrgShare subcomponent.
         * Call seedInstance before build.
         */
        private final class FrgShareSubcomponentBuilder extends FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent.Builder {
            private FrgShareModule frgShareModule;

            private FrgShare seedInstance;

            @Override
            public FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent build() {
                // When no module was supplied, a default one is created here. Calling build again on the
                // same builder reuses this module instead of making a second one.
                if (frgShareModule == null) {
                    this.frgShareModule = new FrgShareModule();
                }
                // build fails fast if seedInstance was never called, so a subcomponent is never created
                // for a missing fragment.
                Preconditions.checkBuilderRequirement(seedInstance, FrgShare.class);
                // Only the module is handed on. The seed is kept solely for the check above, and inject()
                // receives the fragment again as its argument.
                return new FrgShareSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgShare instance) {
                // Null is rejected here, at the moment it is passed, rather than later in build.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Graph for the account-setting fragment. The only binding it builds is the contract, created
         * from the same preference and API helpers as the other fragments.
         */
        private final class ProfileAccountSettingFragmentSubcomponentImpl implements ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent {
            private ProfileAccountSettingModule profileAccountSettingModule;

            private ProfileAccountSettingFragmentSubcomponentImpl(ProfileAccountSettingFragmentSubcomponentBuilder builder) {
                this.profileAccountSettingModule = builder.profileAccountSettingModule;
            }

            private AccountSettingContract getAccountSettingContract() {
                // A new AccountSettingContract is created on every call. Nothing is cached.
                return new AccountSettingContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IAccountSettingContract getIAccountSettingContract() {
                // The module maps the concrete contract to the interface that consumers request.
                return ProfileAccountSettingModule_ProvideAccountSettingContract$app_snapbleReleaseFactory.proxyProvideAccountSettingContract$app_snapbleRelease(profileAccountSettingModule, getAccountSettingContract());
            }

            /**
             * getIAccountSettingContract() is evaluated first, before the scheduler provider and
             * the CompositeDisposable.
             */
            private AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>
            getAccountSettingPresenterOfIProfileAccountSettingViewAndIAccountSettingContract() {
                return AccountSettingPresenter_Factory.newAccountSettingPresenter(
                        getIAccountSettingContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ProfileAccountSettingFragment fragment) {
                injectProfileAccountSettingFragment(fragment);
            }

            /**
             * As with the other fragments, each injection sets a newly built presenter and returns
             * the same instance.
             */
            private ProfileAccountSettingFragment injectProfileAccountSettingFragment(
                    ProfileAccountSettingFragment instance) {
                ProfileAccountSettingFragment_MembersInjector.injectPresenter(
                        instance, getAccountSettingPresenterOfIProfileAccountSettingViewAndIAccountSettingContract());
                return instance;
            }
        }

        /**
         * Same rules as the other builders. The module is optional and defaults when absent; the seed
         * fragment is required and must not be null.
         */
        private final class ProfileAppSettingFragmentSubcomponentBuilder extends ProfileAppSettingProvide_ProvideProfileAppSettingFragment.ProfileAppSettingFragmentSubcomponent.Builder {
            private ProfileAppSettingModule profileAppSettingModule;

            private ProfileAppSettingFragment seedInstance;

            @Override
            public ProfileAppSettingProvide_ProvideProfileAppSettingFragment.ProfileAppSettingFragmentSubcomponent build(
                    ) {
                // A default module is created only when none was set. A repeated build on this builder
                // reuses it.
                if (profileAppSettingModule == null) {
                    this.profileAppSettingModule = new ProfileAppSettingModule();
                }
                // build fails if seedInstance was never called.
                Preconditions.checkBuilderRequirement(seedInstance, ProfileAppSettingFragment.class);
                return new ProfileAppSettingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ProfileAppSettingFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Per-fragment graph for the app-setting screen. Each inject builds a fresh contract and
         * presenter.
         */
        private final class ProfileAppSettingFragmentSubcomponentImpl implements ProfileAppSettingProvide_ProvideProfileAppSettingFragment.ProfileAppSettingFragmentSubcomponent {
            private ProfileAppSettingModule profileAppSettingModule;

            private ProfileAppSettingFragmentSubcomponentImpl(ProfileAppSettingFragmentSubcomponentBuilder builder) {
                this.profileAppSettingModule = builder.profileAppSettingModule;
            }

            @Override
            public void inject(ProfileAppSettingFragment profileAppSettingFragment) {
                injectProfileAppSettingFragment(profileAppSettingFragment);
            }

            private AppSettingContract getAppSettingContract() {
                // Each call creates its own contract from the preference and API helpers.
                return new AppSettingContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IAppSettingContract getIAppSettingContract() {
                return ProfileAppSettingModule_ProvideAppSettingContract$app_snapbleReleaseFactory.proxyProvideAppSettingContract$app_snapbleRelease(profileAppSettingModule, getAppSettingContract());
            }

            private AppSettingPresenter<IProfileAppSettingView, IAppSettingContract> getAppSettingPresenterOfIProfileAppSettingViewAndIAppSettingContract(
                    ) {
                // Argument order fixes the call sequence: contract, then scheduler provider, then
                // composite disposable, with both of the last two coming from AppModule.
                return AppSettingPresenter_Factory.newAppSettingPresenter(getIAppSettingContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private ProfileAppSettingFragment injectProfileAppSettingFragment(
                    ProfileAppSettingFragment instance) {
                // Sets the presenter field on the fragment. The return value exists only so callers can
                // chain.
                ProfileAppSettingFragment_MembersInjector.injectPresenter(instance, getAppSettingPresenterOfIProfileAppSettingViewAndIAppSettingContract());
                return instance;
            }
        }

        /**
         * Builder for the request-following graph. The seed fragment is required; the module defaults
         * if absent.
         */
        private final class RequestFollowingFragmentSubcomponentBuilder extends RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent.Builder {
            private RequestFollowingModule requestFollowingModule;

            private RequestFollowingFragment seedInstance;

            @Override
            public RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent build(
                    ) {
                // A default module is created on first build only. Later builds on the same builder keep
                // it.
                if (requestFollowingModule == null) {
                    this.requestFollowingModule = new RequestFollowingModule();
                }
                // build fails if no fragment was seeded.
                Preconditions.checkBuilderRequirement(seedInstance, RequestFollowingFragment.class);
                return new RequestFollowingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RequestFollowingFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Per-fragment graph for request-following. Nothing is cached, so each inject produces a new
         * presenter.
         */
        private final class RequestFollowingFragmentSubcomponentImpl implements RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent {
            private RequestFollowingModule requestFollowingModule;

            private RequestFollowingFragmentSubcomponentImpl(RequestFollowingFragmentSubcomponentBuilder builder) {
                this.requestFollowingModule = builder.requestFollowingModule;
            }

            @Override
            public void inject(RequestFollowingFragment requestFollowingFragment) {
                injectRequestFollowingFragment(requestFollowingFragment);
            }

            private RequestFollowingContract getRequestFollowingContract() {
                // A new contract instance is created each time it is requested.
                return new RequestFollowingContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IRequestFollowingContract getIRequestFollowingContract() {
                return RequestFollowingModule_ProvideRequestFollowingContract$app_snapbleReleaseFactory.proxyProvideRequestFollowingContract$app_snapbleRelease(requestFollowingModule, getRequestFollowingContract());
            }

            private RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> getRequestFollowingPresenterOfIRequestFollowingViewAndIRequestFollowingContract(
                    ) {
                // Scheduler provider and composite disposable are fetched from AppModule on each call,
                // after the contract is built.
                return RequestFollowingPresenter_Factory.newRequestFollowingPresenter(getIRequestFollowingContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private RequestFollowingFragment injectRequestFollowingFragment(
                    RequestFollowingFragment instance) {
                // Assigns the presenter. Repeated injection replaces it.
                RequestFollowingFragment_MembersInjector.injectPresenter(instance, getRequestFollowingPresenterOfIRequestFollowingViewAndIRequestFollowingContract());
                return instance;
            }
        }

        /**
         * Builder for the loved-list graph, following the same seed and module rules as the other
         * builders.
         */
        private final class LovedListFragmentSubcomponentBuilder extends LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent.Builder {
            private LovedListModule lovedListModule;

            private LovedListFragment seedInstance;

            @Override
            public LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent build() {
                // Without a supplied module, a default instance is created once and reused by later
                // builds.
                if (lovedListModule == null) {
                    this.lovedListModule = new LovedListModule();
                }
                // build fails if seedInstance was never called.
                Preconditions.checkBuilderRequirement(seedInstance, LovedListFragment.class);
                return new LovedListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LovedListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Per-fragment graph for the loved list. Each inject builds its contract and presenter again.
         */
        private final class LovedListFragmentSubcomponentImpl implements LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent {
            private LovedListModule lovedListModule;

            private LovedListFragmentSubcomponentImpl(LovedListFragmentSubcomponentBuilder builder) {
                this.lovedListModule = builder.lovedListModule;
            }

            @Override
            public void inject(LovedListFragment lovedListFragment) {
                injectLovedListFragment(lovedListFragment);
            }

            private LovedListContract getLovedListContract() {
                // A fresh contract is built from the shared preference provider and the activity's API
                // helper.
                return new LovedListContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private ILovedListContract getILovedListContract() {
                return LovedListModule_ProvideLovedListContract$app_snapbleReleaseFactory.proxyProvideLovedListContract$app_snapbleRelease(lovedListModule, getLovedListContract());
            }

            private LovedListPresenter<ILovedListView, ILovedListContract> getLovedListPresenterOfILovedListViewAndILovedListContract(
                    ) {
                // Contract first, then scheduler provider, then composite disposable, each evaluated per
                // call.
                return LovedListPresenter_Factory.newLovedListPresenter(getILovedListContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private LovedListFragment injectLovedListFragment(LovedListFragment instance) {
                // Only the presenter field is set. The instance is returned for chaining.
                LovedListFragment_MembersInjector.injectPresenter(instance, getLovedListPresenterOfILovedListViewAndILovedListContract());
                return instance;
            }
        }

        /**
         * Builder for the profile-search graph. A seed is required; the module is optional.
         */
        private final class ProfileSearchFragmentSubcomponentBuilder extends ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent.Builder {
            private ProfileSearchModule profileSearchModule;

            private ProfileSearchFragment seedInstance;

            @Override
            public ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent build(
                    ) {
                // A default module is created when none was set. Later builds reuse it.
                if (profileSearchModule == null) {
                    this.profileSearchModule = new ProfileSearchModule();
                }
                // build fails if seedInstance was never called.
                Preconditions.checkBuilderRequirement(seedInstance, ProfileSearchFragment.class);
                return new ProfileSearchFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ProfileSearchFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Per-fragment graph for profile search. No bindings are memoised between inject calls.
         */
        private final class ProfileSearchFragmentSubcomponentImpl implements ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent {
            private ProfileSearchModule profileSearchModule;

            private ProfileSearchFragmentSubcomponentImpl(ProfileSearchFragmentSubcomponentBuilder builder) {
                this.profileSearchModule = builder.profileSearchModule;
            }

            @Override
            public void inject(ProfileSearchFragment profileSearchFragment) {
                injectProfileSearchFragment(profileSearchFragment);
            }

            private ProfileSearchContract getProfileSearchContract() {
                // A new contract is created per call.
                return new ProfileSearchContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IProfileSearchContract getIProfileSearchContract() {
                return ProfileSearchModule_ProvideProfileSearchContract$app_snapbleReleaseFactory.proxyProvideProfileSearchContract$app_snapbleRelease(profileSearchModule, getProfileSearchContract());
            }

            private ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> getProfileSearchPresenterOfIProfileSearchViewAndIProfileSearchContract(
                    ) {
                // The presenter receives a newly built contract plus whatever AppModule returns for the
                // scheduler provider and composite disposable at this moment.
                return ProfileSearchPresenter_Factory.newProfileSearchPresenter(getIProfileSearchContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private ProfileSearchFragment injectProfileSearchFragment(
                    ProfileSearchFragment instance) {
                // Sets the presenter on the fragment. Injecting twice replaces the first presenter.
                ProfileSearchFragment_MembersInjector.injectPresenter(instance, getProfileSearchPresenterOfIProfileSearchViewAndIProfileSearchContract());
                return instance;
            }
        }

        private final class ChoosePeopleFragmentSubcomponentImpl
                implements ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent {
            private ChoosePeopleModule choosePeopleModule;

            private ChoosePeopleFragmentSubcomponentImpl(
                    ChoosePeopleFragmentSubcomponentBuilder builder) {
                this.choosePeopleModule = builder.choosePeopleModule;
            }

            /**
             * Builds a new contract on every call and caches nothing, so two calls give two
             * distinct objects.
             */
            private ChoosePeopleContract getChoosePeopleContract() {
                return new ChoosePeopleContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            /**
             * The freshly built contract goes through the module's provide method, which decides
             * what is exposed as the interface type.
             */
            private IChoosePeopleContract getIChoosePeopleContract() {
                return ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory
                        .proxyProvideChoosePeopleContract$app_snapbleRelease(
                                choosePeopleModule, getChoosePeopleContract());
            }

            /**
             * Nothing caches the presenter, so each call resolves a new chain. The scheduler and
             * composite disposable come straight from AppModule's provide methods.
             */
            private ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> getChoosePeoplePresenterOfIChoosePeopleViewAndIChoosePeopleContract(
                    ) {
                return ChoosePeoplePresenter_Factory.newChoosePeoplePresenter(getIChoosePeopleContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ChoosePeopleFragment arg0) {
                injectChoosePeopleFragment(arg0);
            }

            private ChoosePeopleFragment injectChoosePeopleFragment(
                    ChoosePeopleFragment instance) {
                ChoosePeopleFragment_MembersInjector.injectPresenter(instance, getChoosePeoplePresenterOfIChoosePeopleViewAndIChoosePeopleContract());
                return instance;
            }
        }

        /**
         * Wires the presenter for one FrgMyProfile in a fixed chain: concrete contract, then the
         * module-provided contract, then the presenter, then field injection.
         */
        private final class FrgMyProfileSubcomponentImpl
                implements FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent {
            private FrgMyProfileModule frgMyProfileModule;

            private FrgMyProfileSubcomponentImpl(FrgMyProfileSubcomponentBuilder builder) {
                this.frgMyProfileModule = builder.frgMyProfileModule;
            }

            private FrgMyProfileContract getFrgMyProfileContract() {
                return new FrgMyProfileContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IFrgMyProfileContract getIFrgMyProfileContract() {
                return FrgMyProfileModule_ProvideFrgMyProfileContract$app_snapbleReleaseFactory
                        .proxyProvideFrgMyProfileContract$app_snapbleRelease(
                                frgMyProfileModule, getFrgMyProfileContract());
            }

            /**
             * Java evaluates arguments left to right, so the contract is built before appModule is
             * asked for the scheduler provider and then the CompositeDisposable. Both are
             * requested again on every call, not shared between injections by this class.
             */
            private FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>
                getFrgMyProfilePresenterOfIFrgMyProfileViewAndIFrgMyProfileContract() {
                return FrgMyProfilePresenter_Factory.newFrgMyProfilePresenter(
                        getIFrgMyProfileContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            /**
             * The presenter also passes through a module provide method, so the module controls
             * which presenter the fragment sees. The other fragments here receive their presenters
             * directly.
             */
            private IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>
                getIFrgMyProfilePresenterOfIFrgMyProfileViewAndIFrgMyProfileContract() {
                return FrgMyProfileModule_ProvideFrgMyProfilePresenter$app_snapbleReleaseFactory
                        .proxyProvideFrgMyProfilePresenter$app_snapbleRelease(frgMyProfileModule,
                        getFrgMyProfilePresenterOfIFrgMyProfileViewAndIFrgMyProfileContract());
            }

            @Override
            public void inject(FrgMyProfile fragment) {
                injectFrgMyProfile(fragment);
            }

            /**
             * Each injection builds a new presenter with its own contract. Injecting the same
             * fragment twice replaces the presenter set the first time. The same instance is
             * returned.
             */
            private FrgMyProfile injectFrgMyProfile(FrgMyProfile instance) {
                FrgMyProfile_MembersInjector.injectPresenter(
                        instance,
                        getIFrgMyProfilePresenterOfIFrgMyProfileViewAndIFrgMyProfileContract());
                return instance;
            }
        }

        private final class FrgMyProfileSubcomponentBuilder
                extends FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent.Builder {
            private FrgMyProfileModule frgMyProfileModule;

            private FrgMyProfile seedInstance;

            @Override
            public FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent build() {
                // A module left unset falls back to a default-constructed one, so callers supply a
                // module only when they want a different one.
                if (frgMyProfileModule == null) {
                    this.frgMyProfileModule = new FrgMyProfileModule();
                }
                // The fragment is mandatory even though the module is optional. build() throws if
                // seedInstance(...) was never called.
                Preconditions.checkBuilderRequirement(seedInstance, FrgMyProfile.class);
                return new FrgMyProfileSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgMyProfile instance) {
                // Null is rejected right here, so a null fragment fails at seeding rather than
                // later in build().
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Same chain as FrgMyProfileSubcomponentImpl. The difference is that the presenter goes
         * straight into the fragment without a module provide method.
         */
        private final class EditInfoFragmentSubcomponentImpl
                implements EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent {
            private EditInfoModule editInfoModule;

            private EditInfoFragmentSubcomponentImpl(EditInfoFragmentSubcomponentBuilder builder) {
                this.editInfoModule = builder.editInfoModule;
            }

            private EditInfoContract getEditInfoContract() {
                return new EditInfoContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            /**
             * The module sees a new EditInfoContract on every call.
             */
            private IEditInfoContract getIEditInfoContract() {
                return EditInfoModule_ProvideEditInfoContract$app_snapbleReleaseFactory
                        .proxyProvideEditInfoContract$app_snapbleRelease(editInfoModule, getEditInfoContract());
            }

            /**
             * Arguments are evaluated left to right: the contract is built first, then appModule
             * supplies the scheduler provider and the CompositeDisposable.
             */
            private EditInfoPresenter<IEditInfoView, IEditInfoContract>
            getEditInfoPresenterOfIEditInfoViewAndIEditInfoContract() {
                return EditInfoPresenter_Factory.newEditInfoPresenter(
                        getIEditInfoContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(EditInfoFragment fragment) {
                injectEditInfoFragment(fragment);
            }

            /**
             * Every injection creates a new presenter and contract. A second injection of the same
             * fragment replaces the first presenter.
             */
            private EditInfoFragment injectEditInfoFragment(EditInfoFragment instance) {
                EditInfoFragment_MembersInjector.injectPresenter(
                        instance, getEditInfoPresenterOfIEditInfoViewAndIEditInfoContract());
                return instance;
            }
        }

        /**
         * Same rules as the other builders: a missing module is default-constructed, and a missing
         * fragment makes build() throw.
         */
        private final class EditInfoFragmentSubcomponentBuilder
                extends EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.Builder {
            private EditInfoModule editInfoModule;

            private EditInfoFragment seedInstance;

            @Override
            public EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent build() {
                if (editInfoModule == null) {
                    this.editInfoModule = new EditInfoModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, EditInfoFragment.class);
                return new EditInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EditInfoFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Same chain as EditInfoFragmentSubcomponentImpl, using the notification module to expose
         * the contract.
         */
        private final class ProfileNotificationFragmentSubcomponentImpl
                implements ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent {
            private ProfileNotificationModule profileNotificationModule;

            private ProfileNotificationFragmentSubcomponentImpl(ProfileNotificationFragmentSubcomponentBuilder builder) {
                this.profileNotificationModule = builder.profileNotificationModule;
            }

            private ProfileNotificationContract getProfileNotificationContract() {
                return new ProfileNotificationContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IProfileNotificationContract getIProfileNotificationContract() {
                return ProfileNotificationModule_ProvideProfileNotificationContract$app_snapbleReleaseFactory
                        .proxyProvideProfileNotificationContract$app_snapbleRelease(profileNotificationModule, getProfileNotificationContract());
            }

            /**
             * The contract is built before the scheduler provider and the CompositeDisposable,
             * following Java's left-to-right argument order.
             */
            private ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>
            getProfileNotificationPresenterOfIProfileNotificationViewAndIProfileNotificationContract() {
                return ProfileNotificationPresenter_Factory.newProfileNotificationPresenter(
                        getIProfileNotificationContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ProfileNotificationFragment fragment) {
                injectProfileNotificationFragment(fragment);
            }

            /**
             * A fresh presenter is created per injection, and repeating the call overwrites the
             * presenter field.
             */
            private ProfileNotificationFragment injectProfileNotificationFragment(ProfileNotificationFragment instance) {
                ProfileNotificationFragment_MembersInjector.injectPresenter(
                        instance, getProfileNotificationPresenterOfIProfileNotificationViewAndIProfileNotificationContract());
                return instance;
            }
        }

        /**
         * A missing module is default-constructed. A missing or null fragment fails either at
         * seedInstance or at build().
         */
        private final class ProfileNotificationFragmentSubcomponentBuilder
                extends ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent.Builder {
            private ProfileNotificationModule profileNotificationModule;

            private ProfileNotificationFragment seedInstance;

            @Override
            public ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent build() {
                if (profileNotificationModule == null) {
                    this.profileNotificationModule = new ProfileNotificationModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ProfileNotificationFragment.class);
                return new ProfileNotificationFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ProfileNotificationFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Same chain as EditInfoFragmentSubcomponentImpl, using the setting module to expose the
         * contract.
         */
        private final class ProfileSettingFragmentSubcomponentImpl
                implements ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent {
            private ProfileSettingModule profileSettingModule;

            private ProfileSettingFragmentSubcomponentImpl(ProfileSettingFragmentSubcomponentBuilder builder) {
                this.profileSettingModule = builder.profileSettingModule;
            }

            private ProfileSettingContract getProfileSettingContract() {
                return new ProfileSettingContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            private IProfileSettingContract getIProfileSettingContract() {
                return ProfileSettingModule_ProvideProfileSettingContract$app_snapbleReleaseFactory
                        .proxyProvideProfileSettingContract$app_snapbleRelease(profileSettingModule, getProfileSettingContract());
            }

            /**
             * The contract is built before the scheduler provider and the CompositeDisposable,
             * following Java's left-to-right argument order.
             */
            private ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>
            getProfileSettingPresenterOfIProfileSettingViewAndIProfileSettingContract() {
                return ProfileSettingPresenter_Factory.newProfileSettingPresenter(
                        getIProfileSettingContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ProfileSettingFragment fragment) {
                injectProfileSettingFragment(fragment);
            }

            /**
             * A fresh presenter is created per injection, and repeating the call overwrites the
             * presenter field.
             */
            private ProfileSettingFragment injectProfileSettingFragment(ProfileSettingFragment instance) {
                ProfileSettingFragment_MembersInjector.injectPresenter(
                        instance, getProfileSettingPresenterOfIProfileSettingViewAndIProfileSettingContract());
                return instance;
            }
        }

        /**
         * A missing module is default-constructed. A missing or null fragment fails either at
         * seedInstance or at build().
         */
        private final class ProfileSettingFragmentSubcomponentBuilder
                extends ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent.Builder {
            private ProfileSettingModule profileSettingModule;

            private ProfileSettingFragment seedInstance;

            @Override
            public ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent build() {
                if (profileSettingModule == null) {
                    this.profileSettingModule = new ProfileSettingModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ProfileSettingFragment.class);
                return new ProfileSettingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ProfileSettingFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * The same builder rules apply: a missing module is default-constructed, and the fragment
         * must be seeded with a non-null value before build().
         */
        private final class ProfileAccountSettingFragmentSubcomponentBuilder
                extends ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent.Builder {
            private ProfileAccountSettingModule profileAccountSettingModule;

            private ProfileAccountSettingFragment seedInstance;

            @Override
            public ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent build() {
                if (profileAccountSettingModule == null) {
                    this.profileAccountSettingModule = new ProfileAccountSettingModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ProfileAccountSettingFragment.class);
                return new ProfileAccountSettingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ProfileAccountSettingFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * The fragment must reach seedInstance before build() is called. The module is optional.
         */
        private final class ChoosePeopleFragmentSubcomponentBuilder extends ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder {
            private ChoosePeopleModule choosePeopleModule;

            private ChoosePeopleFragment seedInstance;

            @Override
            public ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent build(
                    ) {
                // An unset module falls back to a default instance. Callers supply one only to replace it.
                if (choosePeopleModule == null) {
                    choosePeopleModule = new ChoosePeopleModule();
                }
                // Throws if seedInstance was never called, so a subcomponent always has its fragment.
                Preconditions.checkBuilderRequirement(seedInstance, ChoosePeopleFragment.class);
                return new ChoosePeopleFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ChoosePeopleFragment arg0) {
                // Null is rejected at seeding time, so a null fragment fails here rather than inside
                // build().
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class NewChatFragmentSubcomponentBuilder extends NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent.Builder {
            private NewChatModule newChatModule;

            private NewChatFragment seedInstance;

            @Override
            public NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent build() {
                // Same default-module rule as the other builders. The module must exist before the
                // constructor copies it.
                if (newChatModule == null) {
                    newChatModule = new NewChatModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, NewChatFragment.class);
                return new NewChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(NewChatFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class NewChatFragmentSubcomponentImpl implements NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent {
            private NewChatModule newChatModule;

            /**
             * Only build() calls this, and build() has already filled in the module, so newChatModule is
             * never null here.
             */
            private NewChatFragmentSubcomponentImpl(NewChatFragmentSubcomponentBuilder builder) {
                this.newChatModule = builder.newChatModule;
            }

            /**
             * Builds a new contract on every call, pairing the current PreferenceHelper with the
             * activity's API helper.
             */
            private NewChatContract getNewChatContract() {
                return new NewChatContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private INewChatContract getINewChatContract() {
                // The presenter gets whatever the module's provide method returns for this contract. It
                // sees it only as INewChatContract.
                return NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory.proxyProvideNewChatContract$app_snapbleRelease(newChatModule, getNewChatContract());
            }

            private NewChatPresenter<INewChatView, INewChatContract> getNewChatPresenterOfINewChatViewAndINewChatContract(
                    ) {
                // Arguments are evaluated left to right: the contract chain first, then the scheduler
                // provider, then the composite disposable. A failure in the contract chain stops before
                // AppModule is consulted.
                return NewChatPresenter_Factory.newNewChatPresenter(getINewChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(NewChatFragment arg0) {
                injectNewChatFragment(arg0);
            }

            /**
             * Returns the same instance it received. inject() ignores the return value.
             */
            private NewChatFragment injectNewChatFragment(NewChatFragment instance) {
                NewChatFragment_MembersInjector.injectPresenter(instance, getNewChatPresenterOfINewChatViewAndINewChatContract());
                return instance;
            }
        }

        private final class HomeChatFragmentSubcomponentBuilder extends HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent.Builder {
            private HomeChatModule homeChatModule;

            private HomeChatFragment seedInstance;

            @Override
            public HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent build() {
                if (homeChatModule == null) {
                    homeChatModule = new HomeChatModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, HomeChatFragment.class);
                return new HomeChatFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HomeChatFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class HomeChatFragmentSubcomponentImpl implements HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent {
            private HomeChatModule homeChatModule;

            private HomeChatFragmentSubcomponentImpl(HomeChatFragmentSubcomponentBuilder builder) {
                // Copied from the builder after defaulting, so it is never null when created through
                // build().
                this.homeChatModule = builder.homeChatModule;
            }

            private HomeChatContract getHomeChatContract() {
                // New contract per call, as in the other chat fragments.
                return new HomeChatContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IHomeChatContract getIHomeChatContract() {
                return HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory.proxyProvideHomeChatContract$app_snapbleRelease(homeChatModule, getHomeChatContract());
            }

            private HomeChatPresenter<IHomeChatView, IHomeChatContract> getHomeChatPresenterOfIHomeChatViewAndIHomeChatContract(
                    ) {
                return HomeChatPresenter_Factory.newHomeChatPresenter(getIHomeChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(HomeChatFragment arg0) {
                injectHomeChatFragment(arg0);
            }

            private HomeChatFragment injectHomeChatFragment(HomeChatFragment instance) {
                // The presenter must be injected before the field below, and each has its own
                // PreferenceHelper lookup.
                HomeChatFragment_MembersInjector.injectPresenter(instance, getHomeChatPresenterOfIHomeChatViewAndIHomeChatContract());
                // This is a second get() call, separate from the one inside the presenter's contract. The
                // field and the contract hold the same PreferenceHelper only if the provider returns a
                // shared instance.
                HomeChatFragment_MembersInjector.injectPreferenceHelper(instance, DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get());
                return instance;
            }
        }

        /**
         * Each inject call builds a fresh presenter and does not reuse one from an earlier call.
         */
        private final class EditorPhotoFragmentSubcomponentImpl implements EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent {
            private EditorPhotoModule editorPhotoModule;

            private EditorPhotoFragmentSubcomponentImpl(EditorPhotoFragmentSubcomponentBuilder builder) {
                this.editorPhotoModule = builder.editorPhotoModule;
            }

            /**
             * Same contract pairing as the chat fragments: current PreferenceHelper plus the activity's
             * API helper.
             */
            private EditorPhotoContact getEditorPhotoContact() {
                return new EditorPhotoContact(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IEditorPhotoContact getIEditorPhotoContact() {
                // The module's provide method stands between the concrete contract and anything typed as
                // IEditorPhotoContact.
                return EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory.proxyProvideEditorPhotoContact$app_snapbleRelease(editorPhotoModule, getEditorPhotoContact());
            }

            @Override
            public void inject(EditorPhotoFragment arg0) {
                injectEditorPhotoFragment(arg0);
            }

            /**
             * Each call builds a new presenter and a new contact, so every injected fragment gets its
             * own presenter and they share no state. The scheduler provider and composite disposable
             * come straight from the one AppModule instance, with no caching at this point. Whether they
             * are shared between screens is therefore up to AppModule alone.
             */
            private EditorPhotoPresenter<IEditorPhotoView, IEditorPhotoContact> getEditorPhotoPresenterOfIEditorPhotoViewAndIEditorPhotoContact() {
                return EditorPhotoPresenter_Factory.newEditorPhotoPresenter(getIEditorPhotoContact(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private EditorPhotoFragment injectEditorPhotoFragment(EditorPhotoFragment instance) {
                // The presenter is set only after it has been fully built with its contact, scheduler
                // provider and disposable, so the fragment never receives a partly wired presenter.
                EditorPhotoFragment_MembersInjector.injectPresenter(instance, getEditorPhotoPresenterOfIEditorPhotoViewAndIEditorPhotoContact());
                return instance;
            }
        }

        private final class FrgAlbumDetailSubcomponentBuilder extends FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.Builder {
            private FrgAlbumDetailModule frgAlbumDetailModule;

            private FrgAlbumDetail seedInstance;

            @Override
            public FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent build(
                    ) {
                // Defaulting here matters more than elsewhere, because this module supplies both the
                // contract and the presenter.
                if (frgAlbumDetailModule == null) {
                    frgAlbumDetailModule = new FrgAlbumDetailModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, FrgAlbumDetail.class);
                return new FrgAlbumDetailSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgAlbumDetail arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class FrgAlbumDetailSubcomponentImpl implements FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent {
            private FrgAlbumDetailModule frgAlbumDetailModule;

            private FrgAlbumDetailSubcomponentImpl(FrgAlbumDetailSubcomponentBuilder builder) {
                // Holds the module for both provide calls below, so the contract and the presenter always
                // go through the same module instance.
                this.frgAlbumDetailModule = builder.frgAlbumDetailModule;
            }

            private FrgAlbumDetailContract getFrgAlbumDetailContract() {
                // New contract per call. A single injection builds exactly one, inside the presenter
                // chain.
                return new FrgAlbumDetailContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgAlbumDetailContract getIFrgAlbumDetailContract() {
                return FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory.proxyProviderFrgAlbumDetailContract$app_snapbleRelease(frgAlbumDetailModule, getFrgAlbumDetailContract());
            }

            /**
             * The concrete presenter is built here but never handed to the fragment directly. It goes
             * through the module method below first.
             */
            private FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> getFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract(
                    ) {
                return FrgAlbumDetailPresenter_Factory.newFrgAlbumDetailPresenter(getIFrgAlbumDetailContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            /**
             * Unlike the other fragments, album detail also routes its presenter through its module. The
             * fragment field receives the module's IFrgAlbumDetailPresenter, which may differ from the
             * concrete presenter built above.
             */
            private IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> getIFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract(
                    ) {
                return FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory.proxyProviderFrgAlbumDetailPresenter$app_snapbleRelease(frgAlbumDetailModule, getFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract());
            }

            @Override
            public void inject(FrgAlbumDetail arg0) {
                injectFrgAlbumDetail(arg0);
            }

            private FrgAlbumDetail injectFrgAlbumDetail(FrgAlbumDetail instance) {
                // The injected presenter is the module's result, not the raw FrgAlbumDetailPresenter.
                FrgAlbumDetail_MembersInjector.injectPresenter(instance, getIFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract());
                return instance;
            }
        }

        private final class FrgOtherProfileSubcomponentBuilder extends FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent.Builder {
            private FrgOtherProfileModule frgOtherProfileModule;

            private FrgOtherProfile seedInstance;

            @Override
            public FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent build(
                    ) {
                // Same default-module rule. Only the contract, not the presenter, passes through this
                // module.
                if (frgOtherProfileModule == null) {
                    frgOtherProfileModule = new FrgOtherProfileModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, FrgOtherProfile.class);
                return new FrgOtherProfileSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgOtherProfile arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class FrgOtherProfileSubcomponentImpl implements FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent {
            private FrgOtherProfileModule frgOtherProfileModule;

            private FrgOtherProfileSubcomponentImpl(FrgOtherProfileSubcomponentBuilder builder) {
                // Never null when created through build(), which fills in the default first.
                this.frgOtherProfileModule = builder.frgOtherProfileModule;
            }

            private FrgOtherProfileContract getFrgOtherProfileContract() {
                // New contract per call, holding the current PreferenceHelper and the activity's API
                // helper.
                return new FrgOtherProfileContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgOtherProfileContract getIFrgOtherProfileContract() {
                // The presenter sees only the IFrgOtherProfileContract returned by the module.
                return FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory.proxyProvideFrgOtherProfileContract$app_snapbleRelease(frgOtherProfileModule, getFrgOtherProfileContract());
            }

            private FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> getFrgOtherProfilePresenterOfIFrgOtherProfileViewAndIFrgOtherProfileContract(
                    ) {
                // The concrete FrgOtherProfilePresenter is injected as-is. No module step wraps it, unlike
                // album detail.
                return FrgOtherProfilePresenter_Factory.newFrgOtherProfilePresenter(getIFrgOtherProfileContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(FrgOtherProfile arg0) {
                injectFrgOtherProfile(arg0);
            }

            private FrgOtherProfile injectFrgOtherProfile(FrgOtherProfile instance) {
                // This is the only member set on this fragment. A new chain of contract and presenter is
                // built for each inject() call.
                FrgOtherProfile_MembersInjector.injectPresenter(instance, getFrgOtherProfilePresenterOfIFrgOtherProfileViewAndIFrgOtherProfileContract());
                return instance;
            }
        }

        /**
         * Collects the fragment and an optional module before build(). Both seedInstance and build()
         * must be called, in that order, for build() to succeed.
         */
        private final class EditorPhotoFragmentSubcomponentBuilder extends EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent.Builder {
            private EditorPhotoModule editorPhotoModule;

            private EditorPhotoFragment seedInstance;

            @Override
            public EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent build() {
                // A module the caller did not set is replaced by a default instance, so the subcomponent
                // always hands a non-null module to its provide methods.
                if (editorPhotoModule == null) {
                    this.editorPhotoModule = new EditorPhotoModule();
                }
                // Throws IllegalStateException if seedInstance was never called, so a subcomponent is
                // never built without the fragment it was created for.
                Preconditions.checkBuilderRequirement(seedInstance, EditorPhotoFragment.class);
                return new EditorPhotoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(EditorPhotoFragment seedInstance) {
                // A null fragment fails here with a NullPointerException at seeding time rather than later
                // in build().
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Same rules as the editor photo builder: a missing module is defaulted, and a missing
         * fragment makes build() throw.
         */
        private final class PreviewVideoFragmentSubcomponentBuilder extends PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent.Builder {
            private PreviewVideoModule previewVideoModule;

            private PreviewVideoFragment seedInstance;

            @Override
            public PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent build() {
                if (previewVideoModule == null) {
                    this.previewVideoModule = new PreviewVideoModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, PreviewVideoFragment.class);
                return new PreviewVideoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PreviewVideoFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Same rules as the editor photo builder: a missing module is defaulted, and a missing
         * fragment makes build() throw.
         */
        private final class PreviewImageFragmentSubcomponentBuilder extends PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent.Builder {
            private PreviewImageModule previewImageModule;

            private PreviewImageFragment seedInstance;

            @Override
            public PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent build() {
                if (previewImageModule == null) {
                    this.previewImageModule = new PreviewImageModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, PreviewImageFragment.class);
                return new PreviewImageFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PreviewImageFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Same rules as the editor photo builder: a missing module is defaulted, and a missing
         * fragment makes build() throw.
         */
        private final class FrgChallengeDetailSubcomponentBuilder extends FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent.Builder {
            private FrgChallengeDetailModule frgChallengeDetailModule;

            private FrgChallengeDetail seedInstance;

            @Override
            public FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent build() {
                if (frgChallengeDetailModule == null) {
                    this.frgChallengeDetailModule = new FrgChallengeDetailModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, FrgChallengeDetail.class);
                return new FrgChallengeDetailSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgChallengeDetail seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Same rules as the editor photo builder: a missing module is defaulted, and a missing
         * fragment makes build() throw.
         */
        private final class FrgGoldenBallResultSubcomponentBuilder extends GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent.Builder {
            private GoldenBallResultModule goldenBallResultModule;

            private FrgGoldenBallResult seedInstance;

            @Override
            public GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent build() {
                if (goldenBallResultModule == null) {
                    this.goldenBallResultModule = new GoldenBallResultModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, FrgGoldenBallResult.class);
                return new FrgGoldenBallResultSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgGoldenBallResult seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        private final class ExploreEventFragmentSubcomponentImpl implements ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent {
            private ExploreEventModule exploreEventModule;

            /**
             * Takes the module reference from the builder once, so later changes to the builder do not
             * reach this subcomponent.
             */
            private ExploreEventFragmentSubcomponentImpl(ExploreEventFragmentSubcomponentBuilder builder) {
                this.exploreEventModule = builder.exploreEventModule;
            }

            @Override
            public void inject(ExploreEventFragment arg0) {
                injectExploreEventFragment(arg0);
            }

            /**
             * Like the other presenters here, a new instance is made per call, with the contract built
             * first because the factory takes it as its first argument.
             */
            private ExploreEventPresenter<IExploreEventView, IExploreEventContract> getExploreEventPresenterOfIExploreEventViewAndIExploreEventContract() {
                return ExploreEventPresenter_Factory.newExploreEventPresenter(getIExploreEventContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            /**
             * Each call creates a new contract. The preference helper comes from the component-wide
             * provider, while the API helper comes from the enclosing MainActivity subcomponent, so the
             * contract draws on both scopes.
             */
            private ExploreEventContract getExploreEventContract() {
                return new ExploreEventContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * The concrete contract is passed through this fragment's ExploreEventModule, whose provide
             * method returns it as the interface type the presenter takes. The module must not be null
             * here, which the builder ensures by creating a default one.
             */
            private IExploreEventContract getIExploreEventContract() {
                return ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory.proxyProvideExploreEventContract$app_snapbleRelease(exploreEventModule, getExploreEventContract());
            }

            private ExploreEventFragment injectExploreEventFragment(ExploreEventFragment instance) {
                ExploreEventFragment_MembersInjector.injectPresenter(instance, getExploreEventPresenterOfIExploreEventViewAndIExploreEventContract());
                return instance;
            }
        }

        /**
         * Follows the same steps as the explore event subcomponent: it builds the contract, routes it
         * through its own module, then creates the presenter.
         */
        private final class PreviewImageFragmentSubcomponentImpl implements PreviewImageProvide_ProvidePreviewImageFragment$app_snapbleRelease.PreviewImageFragmentSubcomponent {
            private PreviewImageModule previewImageModule;

            private PreviewImageFragmentSubcomponentImpl(PreviewImageFragmentSubcomponentBuilder builder) {
                this.previewImageModule = builder.previewImageModule;
            }

            @Override
            public void inject(PreviewImageFragment arg0) {
                injectPreviewImageFragment(arg0);
            }

            private PreviewImagePresenter<IPreviewImageView, IPreviewImageContract> getPreviewImagePresenterOfIPreviewImageViewAndIPreviewImageContract() {
                return PreviewImagePresenter_Factory.newPreviewImagePresenter(getIPreviewImageContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private PreviewImageContract getPreviewImageContract() {
                return new PreviewImageContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * The module copied from the builder is what turns the concrete PreviewImageContract into
             * the interface type.
             */
            private IPreviewImageContract getIPreviewImageContract() {
                return PreviewImageModule_ProvidePreviewImageContract$app_snapbleReleaseFactory.proxyProvidePreviewImageContract$app_snapbleRelease(previewImageModule, getPreviewImageContract());
            }

            /**
             * Returns the same fragment it was given once its presenter has been set, so callers can
             * chain on it.
             */
            private PreviewImageFragment injectPreviewImageFragment(PreviewImageFragment instance) {
                PreviewImageFragment_MembersInjector.injectPresenter(instance, getPreviewImagePresenterOfIPreviewImageViewAndIPreviewImageContract());
                return instance;
            }
        }

        /**
         * Follows the same steps as the explore event subcomponent, using PreviewVideoModule to
         * provide the contract.
         */
        private final class PreviewVideoFragmentSubcomponentImpl implements PreviewVideoProvide_ProvidePreviewVideoFragment$app_snapbleRelease.PreviewVideoFragmentSubcomponent {
            private PreviewVideoModule previewVideoModule;

            private PreviewVideoFragmentSubcomponentImpl(PreviewVideoFragmentSubcomponentBuilder builder) {
                this.previewVideoModule = builder.previewVideoModule;
            }

            @Override
            public void inject(PreviewVideoFragment arg0) {
                injectPreviewVideoFragment(arg0);
            }

            private PreviewVideoPresenter<IPreviewVideoView, IPreviewVideoContract> getPreviewVideoPresenterOfIPreviewVideoViewAndIPreviewVideoContract() {
                return PreviewVideoPresenter_Factory.newPreviewVideoPresenter(getIPreviewVideoContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private PreviewVideoContract getPreviewVideoContract() {
                return new PreviewVideoContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IPreviewVideoContract getIPreviewVideoContract() {
                // The module copied from the builder is what turns the concrete PreviewVideoContract into
                // the interface type.
                return PreviewVideoModule_ProvidePreviewVideoContract$app_snapbleReleaseFactory.proxyProvidePreviewVideoContract$app_snapbleRelease(previewVideoModule, getPreviewVideoContract());
            }

            private PreviewVideoFragment injectPreviewVideoFragment(PreviewVideoFragment instance) {
                PreviewVideoFragment_MembersInjector.injectPresenter(instance, getPreviewVideoPresenterOfIPreviewVideoViewAndIPreviewVideoContract());
                return instance;
            }
        }

        /**
         * Follows the same steps as the explore event subcomponent, using GoldenBallResultModule to
         * provide the contact.
         */
        private final class FrgGoldenBallResultSubcomponentImpl implements GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent {
            private GoldenBallResultModule goldenBallResultModule;

            private FrgGoldenBallResultSubcomponentImpl(FrgGoldenBallResultSubcomponentBuilder builder) {
                this.goldenBallResultModule = builder.goldenBallResultModule;
            }

            @Override
            public void inject(FrgGoldenBallResult arg0) {
                injectFrgGoldenBallResult(arg0);
            }

            private GoldenBallPresenter<IFrgGoldenBallResult, IGoldenBallContact> getGoldenBallPresenterOfIFrgGoldenBallResultAndIGoldenBallContact() {
                return GoldenBallPresenter_Factory.newGoldenBallPresenter(getIGoldenBallContact(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private GoldenBallContact getGoldenBallContact() {
                return new GoldenBallContact(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IGoldenBallContact getIGoldenBallContact() {
                // The module's provide method is named ProviderFrgGoldenBallResultContact; the factory
                // call must use that exact name.
                return GoldenBallResultModule_ProviderFrgGoldenBallResultContact$app_snapbleReleaseFactory.proxyProviderFrgGoldenBallResultContact$app_snapbleRelease(goldenBallResultModule, getGoldenBallContact());
            }

            private FrgGoldenBallResult injectFrgGoldenBallResult(FrgGoldenBallResult instance) {
                FrgGoldenBallResult_MembersInjector.injectPresenter(instance, getGoldenBallPresenterOfIFrgGoldenBallResultAndIGoldenBallContact());
                return instance;
            }
        }

        /**
         * Follows the same steps as the explore event subcomponent, using FrgChallengeDetailModule to
         * provide the contract.
         */
        private final class FrgChallengeDetailSubcomponentImpl implements FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent {
            private FrgChallengeDetailModule frgChallengeDetailModule;

            private FrgChallengeDetailSubcomponentImpl(FrgChallengeDetailSubcomponentBuilder builder) {
                this.frgChallengeDetailModule = builder.frgChallengeDetailModule;
            }

            @Override
            public void inject(FrgChallengeDetail arg0) {
                injectFrgChallengeDetail(arg0);
            }

            private FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> getFrgChallengeDetailPresenterOfIFrgChallengeDetailViewAndIFrgChallengeDetailContract() {
                return FrgChallengeDetailPresenter_Factory.newFrgChallengeDetailPresenter(getIFrgChallengeDetailContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
            }

            private FrgChallengeDetailContract getFrgChallengeDetailContract() {
                return new FrgChallengeDetailContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IFrgChallengeDetailContract getIFrgChallengeDetailContract() {
                return FrgChallengeDetailModule_ProvideFrgChallengeDetailContract$app_snapbleReleaseFactory.proxyProvideFrgChallengeDetailContract$app_snapbleRelease(frgChallengeDetailModule, getFrgChallengeDetailContract());
            }

            private FrgChallengeDetail injectFrgChallengeDetail(FrgChallengeDetail instance) {
                // The presenter is fully built before it is set on the fragment, matching the other
                // fragments in this component.
                FrgChallengeDetail_MembersInjector.injectPresenter(instance, getFrgChallengeDetailPresenterOfIFrgChallengeDetailViewAndIFrgChallengeDetailContract());
                return instance;
            }
        }

        /**
         * Builder for the event fragment. The fragment must be seeded first, then build is called.
         */
        private final class ExploreEventFragmentSubcomponentBuilder
                extends ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.Builder {
            private ExploreEventModule exploreEventModule;

            private ExploreEventFragment seedInstance;

            @Override
            public ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent build() {
                // A missing module is replaced with a default one, so the subcomponent built below never
                // receives a null module.
                if (exploreEventModule == null) {
                    this.exploreEventModule = new ExploreEventModule();
                }
                // Throws if seedInstance was never called. The fragment must be seeded before build, but
                // the module may be left unset.
                Preconditions.checkBuilderRequirement(seedInstance, ExploreEventFragment.class);
                return new ExploreEventFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExploreEventFragment arg0) {
                // Null is rejected here, when the fragment is seeded, rather than later when build checks
                // that a seed is present.
                this.seedInstance = Preconditions.checkNotNull(arg0 );
            }
        }

        /**
         * Same rules as the event builder: the fragment is required and must not be null, and the
         * module falls back to a default when not set.
         */
        private final class FrgDealDetailSubcomponentBuilder
                extends FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease
                        .FrgDealDetailSubcomponent.Builder {
            private FrgDealDetailModule frgDealDetailModule;

            private FrgDealDetail seedInstance;

            @Override
            public FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease
                            .FrgDealDetailSubcomponent
                    build() {
                if (frgDealDetailModule == null) {
                    this.frgDealDetailModule = new FrgDealDetailModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, FrgDealDetail.class);
                return new FrgDealDetailSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FrgDealDetail arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0 );
            }
        }

        /**
         * Same rules as the event builder: the fragment is required and must not be null, and the
         * module falls back to a default when not set.
         */
        private final class ExploreAllListFragmentSubcomponentBuilder
                extends ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease
                        .ExploreAllListFragmentSubcomponent.Builder {
            private ExploreAllListFragmentModule exploreAllListFragmentModule;

            private ExploreAllListFragment seedInstance;

            @Override
            public ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease
                            .ExploreAllListFragmentSubcomponent
                    build() {
                if (exploreAllListFragmentModule == null) {
                    this.exploreAllListFragmentModule = new ExploreAllListFragmentModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ExploreAllListFragment.class);
                return new ExploreAllListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExploreAllListFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0 );
            }
        }

        /**
         * Same rules as the event builder: the fragment is required and must not be null, and the
         * module falls back to a default when not set.
         */
        private final class ExploreFragmentSubcomponentBuilder
                extends ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.Builder {
            private ExploreModule exploreModule;

            private ExploreFragment seedInstance;

            @Override
            public ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent build() {
                if (exploreModule == null) {
                    this.exploreModule = new ExploreModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ExploreFragment.class);
                return new ExploreFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExploreFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0 );
            }
        }

        /**
         * Holds only the module. The contract and presenter are built on demand inside each inject
         * call and are not kept here.
         */
        private final class FrgDealDetailSubcomponentImpl
                implements FrgDealDetailProvide_ProvideFrgDealDetail$app_snapbleRelease.FrgDealDetailSubcomponent {
            private FrgDealDetailModule frgDealDetailModule;

            /**
             * The module is read from the builder after build has filled in the default, so it is never
             * null here.
             */
            private FrgDealDetailSubcomponentImpl(FrgDealDetailSubcomponentBuilder builder) {
                this.frgDealDetailModule = builder.frgDealDetailModule;
            }

            /**
             * A new contract is built on every call, so each injection gets its own contract. Only the
             * preference helper comes from the shared provider, and whether that helper is one shared
             * object depends on how the provider is scoped.
             */
            private FrgDealDetailContract getFrgDealDetailContract() {
                return new FrgDealDetailContract((PreferenceHelper) DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),getAppApiHelper());
            }

            /**
             * The module method receives the concrete contract and returns the interface type that the
             * presenter constructor takes. Changing that method's return type changes what the presenter
             * is given.
             */
            private IFrgDealDetailContract getIFrgDealDetailContract() {
                return FrgDealDetailModule_ProvideFrgDealDetailContract$app_snapbleReleaseFactory.proxyProvideFrgDealDetailContract$app_snapbleRelease(frgDealDetailModule, getFrgDealDetailContract());
            }

            /**
             * The scheduler provider and disposable container are asked of appModule again for every
             * presenter. Presenters share them only if AppModule hands back the same objects each time.
             */
            private FrgDealDetailPresenter<IFrgDealDetailView, IFrgDealDetailContract> getFrgDealDetailPresenterOfIFrgDealDetailViewAndIFrgDealDetailContract() {
                return FrgDealDetailPresenter_Factory.newFrgDealDetailPresenter(getIFrgDealDetailContract(),AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule),AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            /**
             * Every call builds a new contract and asks the factory for a presenter. Injecting the same
             * fragment twice therefore replaces its presenter and contract with new ones.
             */
            @Override
            public void inject(FrgDealDetail arg0) {
                injectFrgDealDetail(arg0);
            }

            /**
             * Returns the same fragment it was given. The only member set is the presenter.
             */
            private FrgDealDetail injectFrgDealDetail(FrgDealDetail instance) {
                FrgDealDetail_MembersInjector.injectPresenter(instance, getFrgDealDetailPresenterOfIFrgDealDetailViewAndIFrgDealDetailContract());
                return instance;
            }
        }

        /**
         * Same wiring as the deal detail subcomponent. A fresh contract and presenter are built for
         * every inject call.
         */
        private final class ExploreAllListFragmentSubcomponentImpl
                implements ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease
                        .ExploreAllListFragmentSubcomponent {
            private ExploreAllListFragmentModule exploreAllListFragmentModule;

            private ExploreAllListFragmentSubcomponentImpl(
                    ExploreAllListFragmentSubcomponentBuilder builder) {
                this.exploreAllListFragmentModule = builder.exploreAllListFragmentModule;
            }

            /**
             * A new contract is built per call. The preference helper comes from the shared provider,
             * and the API helper comes from the enclosing component.
             */
            private ExploreAllListContract getExploreAllListContract() {
                return new ExploreAllListContract((PreferenceHelper) DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),getAppApiHelper());
            }

            private IExploreAllListContract getIExploreAllListContract() {
                return ExploreAllListFragmentModule_ProviderExploreAllListContract$app_snapbleReleaseFactory.proxyProviderExploreAllListContract$app_snapbleRelease(exploreAllListFragmentModule, getExploreAllListContract());
            }

            /**
             * The scheduler provider and disposable container come from appModule on each call, just as
             * they do for the deal detail presenter.
             */
            private ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract> getExploreAllListPresenterOfIExploreAllListFragmentAndIExploreAllListContract() {
                return ExploreAllListPresenter_Factory.newExploreAllListPresenter(getIExploreAllListContract(),AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule),AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ExploreAllListFragment arg0) {
                injectExploreAllListFragment(arg0);
            }

            private ExploreAllListFragment injectExploreAllListFragment(ExploreAllListFragment instance) {
                ExploreAllListFragment_MembersInjector.injectPresenter(instance, getExploreAllListPresenterOfIExploreAllListFragmentAndIExploreAllListContract());
                return instance;
            }
        }

        /**
         * Same rules as the event builder: the fragment is required and must not be null, and the
         * module falls back to a default when not set.
         */
        private final class ExploreMerchantFragmentSubcomponentBuilder
                extends ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.Builder {
            private ExploreMerchantModule exploreMerchantModule;

            private ExploreMerchantFragment seedInstance;

            @Override
            public ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent build() {
                if (exploreMerchantModule == null) {
                    this.exploreMerchantModule = new ExploreMerchantModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ExploreMerchantFragment.class);
                return new ExploreMerchantFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ExploreMerchantFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0 );
            }
        }

        /**
         * Same wiring as the deal detail subcomponent. A fresh contract and presenter are built for
         * every inject call.
         */
        private final class ExploreFragmentSubcomponentImpl
                implements ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent {
            private ExploreModule exploreModule;

            private ExploreFragmentSubcomponentImpl(ExploreFragmentSubcomponentBuilder builder) {
                this.exploreModule = builder.exploreModule;
            }

            /**
             * A new contract is built per call. Only the preference provider is shared with the other
             * fragments.
             */
            private ExploreContract getExploreContract() {
                return new ExploreContract((PreferenceHelper) DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),getAppApiHelper());
            }

            private IExploreContract getIExploreContract() {
                return ExploreModule_ProvideExploreContract$app_snapbleReleaseFactory.proxyProvideExploreContract$app_snapbleRelease(exploreModule, getExploreContract());
            }

            /**
             * The scheduler provider and disposable container come from appModule on each call.
             */
            private ExplorePresenter<IExploreView, IExploreContract> getExplorePresenterOfIExploreViewAndIExploreContract() {
                return ExplorePresenter_Factory.newExplorePresenter(getIExploreContract(),AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule),AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ExploreFragment arg0) {
                injectExploreFragment(arg0);
            }

            private ExploreFragment injectExploreFragment(ExploreFragment instance) {
                ExploreFragment_MembersInjector.injectPresenter(instance, getExplorePresenterOfIExploreViewAndIExploreContract());
                return instance;
            }
        }

        /**
         * Same wiring as the deal detail subcomponent. A fresh contract and presenter are built for
         * every inject call.
         */
        private final class ExploreMerchantFragmentSubcomponentImpl
                implements ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent {
            private ExploreMerchantModule exploreMerchantModule;

            private ExploreMerchantFragmentSubcomponentImpl(
                    ExploreMerchantFragmentSubcomponentBuilder builder) {
                this.exploreMerchantModule = builder.exploreMerchantModule;
            }

            /**
             * A new contract is built per call. Only the preference provider is shared with the other
             * fragments.
             */
            private ExploreMerchantContract getExploreMerchantContract() {
                return new ExploreMerchantContract((PreferenceHelper) DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),getAppApiHelper());
            }

            private IExploreMerchantContract getIExploreMerchantContract() {
                return ExploreMerchantModule_ProvideExploreMerchantContract$app_snapbleReleaseFactory.proxyProvideExploreMerchantContract$app_snapbleRelease(exploreMerchantModule, getExploreMerchantContract());
            }

            /**
             * The scheduler provider and disposable container come from appModule on each call.
             */
            private ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> getExploreMerchantPresenterOfIExploreMerchantViewAndIExploreMerchantContract() {
                return ExploreMerchantPresenter_Factory.newExploreMerchantPresenter(getIExploreMerchantContract(),AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule),AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ExploreMerchantFragment arg0) {
                injectExploreMerchantFragment(arg0);
            }

            private ExploreMerchantFragment injectExploreMerchantFragment(ExploreMerchantFragment instance) {
                ExploreMerchantFragment_MembersInjector.injectPresenter(instance, getExploreMerchantPresenterOfIExploreMerchantViewAndIExploreMerchantContract());
                return instance;
            }
        }

        /**
         * Builder for the background fragment subcomponent. It follows the same rules as the other
         * builders: the seed is required and must be non-null, and the module is defaulted when
         * absent.
         */
        private final class RegisterSelectBackgroundFragmentSubcomponentBuilder
                extends RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.Builder {
            private RegisterSelectBackgroundModule registerSelectBackgroundModule;

            private RegisterSelectBackgroundFragment seedInstance;

            @Override
            public RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent build() {
                // An unset module is replaced with a fresh default instance, so callers never have to
                // supply one, and a module set on the builder is kept as given.
                if (registerSelectBackgroundModule == null) {
                    this.registerSelectBackgroundModule = new RegisterSelectBackgroundModule();
                }
                // The fragment must have been seeded before build is called; if it was not, Dagger's
                // precondition throws IllegalStateException naming RegisterSelectBackgroundFragment. The
                // module default above is created first, so a missing seed fails after that step.
                Preconditions.checkBuilderRequirement(seedInstance, RegisterSelectBackgroundFragment.class);
                return new RegisterSelectBackgroundFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RegisterSelectBackgroundFragment arg0) {
                // Null is rejected at seeding time, so the failure points at the caller that seeded rather
                // than at build.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same wiring as the deal detail subcomponent. The module is taken from the builder as it
         * stands when this constructor runs.
         */
        private final class RegisterSelectBackgroundFragmentSubcomponentImpl
                implements RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent {
            private RegisterSelectBackgroundModule registerSelectBackgroundModule;

            private RegisterSelectBackgroundFragmentSubcomponentImpl(
                    RegisterSelectBackgroundFragmentSubcomponentBuilder builder) {
                this.registerSelectBackgroundModule = builder.registerSelectBackgroundModule;
            }

            private RegisterSelectBackgroundContract getRegisterSelectBackgroundContract() {
                // A new contract is built per call. Only the preference provider is shared with the other
                // fragments.
                return new RegisterSelectBackgroundContract((PreferenceHelper) DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),getAppApiHelper());
            }

            private IRegisterSelectBackgroundContract getIRegisterSelectBackgroundContract() {
                return RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundContract$app_snapbleReleaseFactory.proxyProvideRegisterSelectBackgroundContract$app_snapbleRelease(registerSelectBackgroundModule, getRegisterSelectBackgroundContract());
            }

            private RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract> getRegisterSelectBackgroundPresenterOfIRegisterSelectBackgroundViewAndIRegisterSelectBackgroundContract() {
                // The scheduler provider and disposable container come from appModule on each call.
                return RegisterSelectBackgroundPresenter_Factory.newRegisterSelectBackgroundPresenter(getIRegisterSelectBackgroundContract(),AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule),AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(RegisterSelectBackgroundFragment arg0) {
                injectRegisterSelectBackgroundFragment(arg0);
            }

            private RegisterSelectBackgroundFragment injectRegisterSelectBackgroundFragment(
                    RegisterSelectBackgroundFragment instance) {
                RegisterSelectBackgroundFragment_MembersInjector.injectPresenter(instance, getRegisterSelectBackgroundPresenterOfIRegisterSelectBackgroundViewAndIRegisterSelectBackgroundContract());
                return instance;
            }
        }

        /**
         * Subcomponent for the avatar fragment. It holds only its module, and builds a fresh contract
         * and presenter on each inject.
         */
        private final class RegisterSelectAvatarFragmentSubcomponentImpl
                implements RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent {
            private RegisterSelectAvatarModule registerSelectAvatarModule;

            /**
             * Only the module is copied from the builder; the seeded fragment is checked in build but
             * not kept by this subcomponent. The builder must therefore have run build, which fills in
             * the module, before this constructor is reached.
             */
            private RegisterSelectAvatarFragmentSubcomponentImpl(
                    RegisterSelectAvatarFragmentSubcomponentBuilder builder) {

                this.registerSelectAvatarModule = builder.registerSelectAvatarModule;
            }

            /**
             * A new contract is built on each call. The preference helper comes from the component-level
             * provider and the API helper from the enclosing activity subcomponent, so whether those are
             * shared depends on that provider and on getAppApiHelper, not on this class.
             */
            private RegisterSelectAvatarContract getRegisterSelectAvatarContract() {
                return new RegisterSelectAvatarContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * The concrete contract is passed to the module's provide method together with the module
             * fixed when the builder ran, and comes back typed as the interface the presenter takes.
             */
            private IRegisterSelectAvatarContract getIRegisterSelectAvatarContract() {
                return RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory
                        .proxyProvideRegisterSelectAvatarContract$app_snapbleRelease(
                                registerSelectAvatarModule, getRegisterSelectAvatarContract());
            }

            private RegisterSelectAvatarPresenter<
                            IRegisterSelectAvatarView, IRegisterSelectAvatarContract>
                    getRegisterSelectAvatarPresenterOfIRegisterSelectAvatarViewAndIRegisterSelectAvatarContract() {
                // Every call builds a new presenter from a new contract, a new scheduler provider and a
                // new composite disposable taken from appModule. Two injections of the same fragment
                // therefore never share a presenter or its disposables, and adding caching here would
                // change that.
                return RegisterSelectAvatarPresenter_Factory.newRegisterSelectAvatarPresenter(
                        getIRegisterSelectAvatarContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            /**
             * This is the only entry point. Each call hands the fragment a newly built presenter, so
             * injecting the same fragment twice gives it a second, separate presenter.
             */
            @Override
            public void inject(RegisterSelectAvatarFragment arg0) {
                injectRegisterSelectAvatarFragment(arg0);
            }

            /**
             * Sets the presenter on the given fragment and returns that same instance; inject ignores
             * the returned value.
             */
            private RegisterSelectAvatarFragment injectRegisterSelectAvatarFragment(
                    RegisterSelectAvatarFragment instance) {
                RegisterSelectAvatarFragment_MembersInjector.injectPresenter(
                        instance,
                        getRegisterSelectAvatarPresenterOfIRegisterSelectAvatarViewAndIRegisterSelectAvatarContract());
                return instance;
            }
        }

        /**
         * Follows the same rules as the other builders: the seed is required and must be non-null, and
         * the module is defaulted when absent.
         */
        private final class RegisterSelectAvatarFragmentSubcomponentBuilder
                extends RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent.Builder {
            private RegisterSelectAvatarFragment seedInstance;

            private RegisterSelectAvatarModule registerSelectAvatarModule;

            @Override
            public RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent build() {
                if (registerSelectAvatarModule == null) {
                    this.registerSelectAvatarModule = new RegisterSelectAvatarModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, RegisterSelectAvatarFragment.class);
                return new RegisterSelectAvatarFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RegisterSelectAvatarFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Subcomponent for the update-info fragment. It holds only its module and builds a fresh
         * contract and presenter on each inject.
         */
        private final class RegisterUpdateInfoFragmentSubcomponentImpl
                implements RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent {
            private RegisterUpdateInfoModule registerUpdateInfoModule;

            private RegisterUpdateInfoFragmentSubcomponentImpl(
                    RegisterUpdateInfoFragmentSubcomponentBuilder builder) {

                this.registerUpdateInfoModule = builder.registerUpdateInfoModule;
            }

            private RegisterUpdateInfoContract getRegisterUpdateInfoContract() {
                return new RegisterUpdateInfoContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IRegisterUpdateInfoContract getIRegisterUpdateInfoContract() {
                return RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory
                        .proxyProvideRegisterUpdateInfoContract$app_snapbleRelease(
                                registerUpdateInfoModule, getRegisterUpdateInfoContract());
            }

            private RegisterUpdateInfoPresenter<
                            IRegisterUpdateInfoView, IRegisterUpdateInfoContract>
                    getRegisterUpdateInfoPresenterOfIRegisterUpdateInfoViewAndIRegisterUpdateInfoContract() {
                // Same construction as the avatar presenter: a new contract, scheduler provider and
                // composite disposable on every call.
                return RegisterUpdateInfoPresenter_Factory.newRegisterUpdateInfoPresenter(
                        getIRegisterUpdateInfoContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(RegisterUpdateInfoFragment arg0) {
                injectRegisterUpdateInfoFragment(arg0);
            }

            private RegisterUpdateInfoFragment injectRegisterUpdateInfoFragment(
                    RegisterUpdateInfoFragment instance) {
                RegisterUpdateInfoFragment_MembersInjector.injectPresenter(
                        instance,
                        getRegisterUpdateInfoPresenterOfIRegisterUpdateInfoViewAndIRegisterUpdateInfoContract());
                return instance;
            }
        }

        /**
         * The seed is required and must be non-null, and the module is defaulted when absent.
         */
        private final class RegisterUpdateInfoFragmentSubcomponentBuilder
                extends RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent.Builder {
            private RegisterUpdateInfoFragment seedInstance;

            private RegisterUpdateInfoModule registerUpdateInfoModule;

            @Override
            public RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent build() {
                if (registerUpdateInfoModule == null) {
                    this.registerUpdateInfoModule = new RegisterUpdateInfoModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, RegisterUpdateInfoFragment.class);
                return new RegisterUpdateInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RegisterUpdateInfoFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Subcomponent for the personal home fragment. It holds only its module and builds a fresh
         * contract and presenter on each inject.
         */
        private final class PersonalHomeFragmentSubcomponentImpl
                implements PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent {
            private PersonalHomeModule personalHomeModule;

            private PersonalHomeFragmentSubcomponentImpl(
                    PersonalHomeFragmentSubcomponentBuilder builder) {

                this.personalHomeModule = builder.personalHomeModule;
            }

            private PersonalHomeContract getPersonalHomeContract() {
                return new PersonalHomeContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IPersonalHomeContract getIPersonalHomeContract() {
                return PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory
                        .proxyProvidePersonHomeContract$app_snapbleRelease(
                                personalHomeModule, getPersonalHomeContract());
            }

            private PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>
                    getPersonalHomePresenterOfIPersonalHomeViewAndIPersonalHomeContract() {
                // Same construction as the other presenters: nothing is reused between calls.
                return PersonalHomePresenter_Factory.newPersonalHomePresenter(
                        getIPersonalHomeContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(PersonalHomeFragment arg0) {
                injectPersonalHomeFragment(arg0);
            }

            private PersonalHomeFragment injectPersonalHomeFragment(PersonalHomeFragment instance) {
                PersonalHomeFragment_MembersInjector.injectPresenter(
                        instance, getPersonalHomePresenterOfIPersonalHomeViewAndIPersonalHomeContract());
                return instance;
            }
        }

        /**
         * The seed is required and must be non-null, and the module is defaulted when absent.
         */
        private final class PersonalHomeFragmentSubcomponentBuilder
                extends PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent.Builder {
            private PersonalHomeFragment seedInstance;

            private PersonalHomeModule personalHomeModule;

            @Override
            public PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent build() {
                if (personalHomeModule == null) {
                    this.personalHomeModule = new PersonalHomeModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, PersonalHomeFragment.class);
                return new PersonalHomeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PersonalHomeFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Subcomponent for the chat manager fragment. It holds only its module and builds a fresh
         * contract and presenter on each inject.
         */
        private final class ChatManagerFragmentSubcomponentImpl
                implements ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent {
            private ChatManageModule chatManageModule;

            private ChatManagerFragmentSubcomponentImpl(
                    ChatManagerFragmentSubcomponentBuilder builder) {

                this.chatManageModule = builder.chatManageModule;
            }

            private ChatManagerContract getChatManagerContract() {
                return new ChatManagerContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IChatManagerContract getIChatManagerContract() {
                return ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory
                        .proxyProvideChatManagerContract$app_snapbleRelease(
                                chatManageModule, getChatManagerContract());
            }

            private ChatMangerPresenter<IChatManagerView, IChatManagerContract>
                    getChatMangerPresenterOfIChatManagerViewAndIChatManagerContract() {
                // Same construction as the other presenters: nothing is reused between calls.
                return ChatMangerPresenter_Factory.newChatMangerPresenter(
                        getIChatManagerContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(ChatManagerFragment arg0) {
                injectChatManagerFragment(arg0);
            }

            private ChatManagerFragment injectChatManagerFragment(ChatManagerFragment instance) {
                ChatManagerFragment_MembersInjector.injectPresenter(
                        instance, getChatMangerPresenterOfIChatManagerViewAndIChatManagerContract());
                return instance;
            }
        }

        /**
         * The seed is required and must be non-null, and the module is defaulted when absent.
         */
        private final class ChatManagerFragmentSubcomponentBuilder
                extends ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder {
            private ChatManagerFragment seedInstance;

            private ChatManageModule chatManageModule;

            @Override
            public ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent build() {
                if (chatManageModule == null) {
                    this.chatManageModule = new ChatManageModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ChatManagerFragment.class);
                return new ChatManagerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ChatManagerFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Subcomponent for the share partner fragment. It holds only its module and builds a fresh
         * contract and presenter on each inject.
         */
        private final class SharePartnerFragmentSubcomponentImpl
                implements SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent {
            private SharePartnerModule sharePartnerModule;

            private SharePartnerFragmentSubcomponentImpl(
                    SharePartnerFragmentSubcomponentBuilder builder) {

                this.sharePartnerModule = builder.sharePartnerModule;
            }

            private SharePartnerContract getSharePartnerContract() {
                return new SharePartnerContract(
                        providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private ISharePartnerContract getISharePartnerContract() {
                return SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory
                        .proxyProvideSharePartnerContract$app_snapbleRelease(
                                sharePartnerModule, getSharePartnerContract());
            }

            private SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>
                    getSharePartnerPresenterOfISharePartnerViewAndISharePartnerContract() {
                // Same construction as the other presenters: nothing is reused between calls.
                return SharePartnerPresenter_Factory.newSharePartnerPresenter(
                        getISharePartnerContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
            }

            @Override
            public void inject(SharePartnerFragment arg0) {
                injectSharePartnerFragment(arg0);
            }

            private SharePartnerFragment injectSharePartnerFragment(SharePartnerFragment instance) {
                SharePartnerFragment_MembersInjector.injectPresenter(
                        instance, getSharePartnerPresenterOfISharePartnerViewAndISharePartnerContract());
                return instance;
            }
        }

        /**
         * The seed is required and must be non-null, and the module is defaulted when absent.
         */
        private final class SharePartnerFragmentSubcomponentBuilder
                extends SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent.Builder {
            private SharePartnerFragment seedInstance;

            private SharePartnerModule sharePartnerModule;

            @Override
            public SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease
                            .SharePartnerFragmentSubcomponent
                    build() {
                // Falls back to a module made with its no-argument constructor when none was supplied.
                // This way the subcomponent never holds a null module.
                if (sharePartnerModule == null) {
                    this.sharePartnerModule = new SharePartnerModule();
                }
                // Throws IllegalStateException when seedInstance was never called. A subcomponent
                // therefore cannot be built without the fragment it is meant to serve.
                Preconditions.checkBuilderRequirement(seedInstance, SharePartnerFragment.class);
                return new SharePartnerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SharePartnerFragment arg0) {
                // A null fragment is rejected here with a NullPointerException. The requirement check in
                // build() therefore only ever fires for a missing call, never for a null argument.
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same rules as the partner builder: a default module when none was given, and the fragment
         * must be seeded before build().
         */
        private final class SharePromotionFragmentSubcomponentBuilder
                extends SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
                        .SharePromotionFragmentSubcomponent.Builder {
            private SharePromotionModule sharePromotionModule;

            private SharePromotionFragment seedInstance;

            @Override
            public SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
                            .SharePromotionFragmentSubcomponent
                    build() {
                if (sharePromotionModule == null) {
                    this.sharePromotionModule = new SharePromotionModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, SharePromotionFragment.class);
                return new SharePromotionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SharePromotionFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same rules as the partner builder: a default module when none was given, and the fragment
         * must be seeded before build().
         */
        private final class ShareChallengeFragmentSubcomponentBuilder
                extends ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease
                        .ShareChallengeFragmentSubcomponent.Builder {
            private ShareChallengeModule shareChallengeModule;

            private ShareChallengeFragment seedInstance;

            @Override
            public ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease
                            .ShareChallengeFragmentSubcomponent
                    build() {
                if (shareChallengeModule == null) {
                    this.shareChallengeModule = new ShareChallengeModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ShareChallengeFragment.class);
                return new ShareChallengeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ShareChallengeFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same rules as the partner builder: a default module when none was given, and the fragment
         * must be seeded before build().
         */
        private final class ShareEventFragmentSubcomponentBuilder
                extends ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease
                        .ShareEventFragmentSubcomponent.Builder {
            private ShareEventModule shareEventModule;

            private ShareEventFragment seedInstance;

            @Override
            public ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease
                            .ShareEventFragmentSubcomponent
                    build() {
                if (shareEventModule == null) {
                    this.shareEventModule = new ShareEventModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ShareEventFragment.class);
                return new ShareEventFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ShareEventFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same rules as the partner builder: a default module when none was given, and the fragment
         * must be seeded before build().
         */
        private final class SharePostFragmentSubcomponentBuilder
                extends SharePostProvide_ProvideSharePostFragment$app_snapbleRelease
                        .SharePostFragmentSubcomponent.Builder {
            private SharePostModule sharePostModule;

            private SharePostFragment seedInstance;

            @Override
            public SharePostProvide_ProvideSharePostFragment$app_snapbleRelease
                            .SharePostFragmentSubcomponent
                    build() {
                if (sharePostModule == null) {
                    this.sharePostModule = new SharePostModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, SharePostFragment.class);
                return new SharePostFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SharePostFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Same rules as the partner builder: a default module when none was given, and the fragment
         * must be seeded before build().
         */
        private final class ShareOutsideFragmentSubcomponentBuilder
                extends ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease
                        .ShareOutsideFragmentSubcomponent.Builder {
            private ShareOutsideModule shareOutsideModule;

            private ShareOutsideFragment seedInstance;

            @Override
            public ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease
                            .ShareOutsideFragmentSubcomponent
                    build() {
                if (shareOutsideModule == null) {
                    this.shareOutsideModule = new ShareOutsideModule();
                }
                Preconditions.checkBuilderRequirement(seedInstance, ShareOutsideFragment.class);
                return new ShareOutsideFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ShareOutsideFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Serves one promotion fragment. It keeps only its module and reaches the root and activity
         * components for everything else.
         */
        private final class SharePromotionFragmentSubcomponentImpl
                implements SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
                        .SharePromotionFragmentSubcomponent {
            private SharePromotionModule sharePromotionModule;

            private SharePromotionFragmentSubcomponentImpl(
                    SharePromotionFragmentSubcomponentBuilder builder) {

                // Copies the module that build() has already defaulted, so it is non-null for the life of
                // this subcomponent.
                this.sharePromotionModule = builder.sharePromotionModule;
            }

            /**
             * Builds a new contract on every call. It pairs the preference helper from the root provider
             * with the API helper of the enclosing activity subcomponent. Both must be available before
             * any fragment of this activity is injected.
             */
            private SharePromotionContract getSharePromotionContract() {
                return new SharePromotionContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            /**
             * The concrete contract is built first and then passed to the module, so the module's
             * provide method decides what the interface resolves to. The module field is never null here
             * because build() fills it in first.
             */
            private ISharePromotionContract getISharePromotionContract() {
                return SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory
                        .proxyProvideSharePromotionContract$app_snapbleRelease(
                                sharePromotionModule, getSharePromotionContract());
            }

            /**
             * Every call builds a new presenter on top of a new contract, so each inject call gives its
             * fragment its own presenter. Nothing is cached between calls or shared between fragments
             * here. The scheduler provider and composite disposable are requested from the app module on
             * each call, so whether those two are shared is decided by that module.
             */
            private SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>
                    getSharePromotionPresenterOfISharePromotionViewAndISharePromotionContract() {
                return SharePromotionPresenter_Factory.newSharePromotionPresenter(
                        getISharePromotionContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(SharePromotionFragment arg0) {
                // The helper's return value is discarded. Injection works by setting the presenter on the
                // passed fragment in place.
                injectSharePromotionFragment(arg0);
            }

            private SharePromotionFragment injectSharePromotionFragment(SharePromotionFragment instance) {
                // The presenter is built at injection time. Calling inject twice on the same fragment
                // replaces it with a second, unrelated presenter.
                SharePromotionFragment_MembersInjector.injectPresenter(
                        instance, getSharePromotionPresenterOfISharePromotionViewAndISharePromotionContract());
                return instance;
            }
        }

        /**
         * Wired like the promotion subcomponent: a new contract and a new presenter for each
         * injection, with the module taken from the builder.
         */
        private final class ShareChallengeFragmentSubcomponentImpl
                implements ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease
                        .ShareChallengeFragmentSubcomponent {
            private ShareChallengeModule shareChallengeModule;

            private ShareChallengeFragmentSubcomponentImpl(
                    ShareChallengeFragmentSubcomponentBuilder builder) {

                this.shareChallengeModule = builder.shareChallengeModule;
            }

            private ShareChallengeContract getShareChallengeContract() {
                return new ShareChallengeContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IShareChallengeContract getIShareChallengeContract() {
                return ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory
                        .proxyProvideShareChallengeContract$app_snapbleRelease(
                                shareChallengeModule, getShareChallengeContract());
            }

            private ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>
                    getShareChallengePresenterOfIShareChallengeViewAndIShareChallengeContract() {
                return ShareChallengePresenter_Factory.newShareChallengePresenter(
                        getIShareChallengeContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ShareChallengeFragment arg0) {
                injectShareChallengeFragment(arg0);
            }

            private ShareChallengeFragment injectShareChallengeFragment(
                    ShareChallengeFragment instance) {
                ShareChallengeFragment_MembersInjector.injectPresenter(
                        instance,
                        getShareChallengePresenterOfIShareChallengeViewAndIShareChallengeContract());
                return instance;
            }
        }

        /**
         * Wired like the promotion subcomponent, but through an interactor instead of a contract. A
         * new interactor and a new presenter are built for each injection.
         */
        private final class ShareEventFragmentSubcomponentImpl
                implements ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease
                        .ShareEventFragmentSubcomponent {
            private ShareEventModule shareEventModule;

            private ShareEventFragmentSubcomponentImpl(ShareEventFragmentSubcomponentBuilder builder) {

                this.shareEventModule = builder.shareEventModule;
            }

            /**
             * A new interactor on each call, built from the shared preference provider and the
             * activity's API helper.
             */
            private ShareEventInteractor getShareEventInteractor() {
                return new ShareEventInteractor(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IShareEventInteractor getIShareEventInteractor() {
                return ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory
                        .proxyProvideShareEventInteractor$app_snapbleRelease(
                                shareEventModule, getShareEventInteractor());
            }

            private ShareEventPresenter<IShareEventView, IShareEventInteractor>
                    getShareEventPresenterOfIShareEventViewAndIShareEventInteractor() {
                return ShareEventPresenter_Factory.newShareEventPresenter(
                        getIShareEventInteractor(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ShareEventFragment arg0) {
                injectShareEventFragment(arg0);
            }

            private ShareEventFragment injectShareEventFragment(ShareEventFragment instance) {
                ShareEventFragment_MembersInjector.injectPresenter(
                        instance, getShareEventPresenterOfIShareEventViewAndIShareEventInteractor());
                return instance;
            }
        }

        /**
         * Wired like the event subcomponent: a new interactor and a new presenter for each injection.
         */
        private final class SharePostFragmentSubcomponentImpl
                implements SharePostProvide_ProvideSharePostFragment$app_snapbleRelease
                        .SharePostFragmentSubcomponent {
            private SharePostModule sharePostModule;

            private SharePostFragmentSubcomponentImpl(SharePostFragmentSubcomponentBuilder builder) {

                this.sharePostModule = builder.sharePostModule;
            }

            private SharePostInteractor getSharePostInteractor() {
                return new SharePostInteractor(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private ISharePostInteractor getISharePostInteractor() {
                return SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory
                        .proxyProvideSharePostInteractor$app_snapbleRelease(
                                sharePostModule, getSharePostInteractor());
            }

            private SharePostPresenter<ISharePostView, ISharePostInteractor>
                    getSharePostPresenterOfISharePostViewAndISharePostInteractor() {
                return SharePostPresenter_Factory.newSharePostPresenter(
                        getISharePostInteractor(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(SharePostFragment arg0) {
                injectSharePostFragment(arg0);
            }

            private SharePostFragment injectSharePostFragment(SharePostFragment instance) {
                SharePostFragment_MembersInjector.injectPresenter(
                        instance, getSharePostPresenterOfISharePostViewAndISharePostInteractor());
                return instance;
            }
        }

        /**
         * Wired like the promotion subcomponent: a new contract and a new presenter for each
         * injection.
         */
        private final class ShareOutsideFragmentSubcomponentImpl
                implements ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease
                        .ShareOutsideFragmentSubcomponent {
            private ShareOutsideModule shareOutsideModule;

            private ShareOutsideFragmentSubcomponentImpl(
                    ShareOutsideFragmentSubcomponentBuilder builder) {

                this.shareOutsideModule = builder.shareOutsideModule;
            }

            private ShareOutsideContract getShareOutsideContract() {
                return new ShareOutsideContract(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private IShareOutsideContract getIShareOutsideContract() {
                return ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory
                        .proxyProvideShareOutsideContract$app_snapbleRelease(
                                shareOutsideModule, getShareOutsideContract());
            }

            private ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>
                    getShareOutsidePresenterOfIShareOutsideViewAndIShareOutsideContract() {
                return ShareOutsidePresenter_Factory.newShareOutsidePresenter(
                        getIShareOutsideContract(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(ShareOutsideFragment arg0) {
                injectShareOutsideFragment(arg0);
            }

            private ShareOutsideFragment injectShareOutsideFragment(ShareOutsideFragment instance) {
                ShareOutsideFragment_MembersInjector.injectPresenter(
                        instance, getShareOutsidePresenterOfIShareOutsideViewAndIShareOutsideContract());
                return instance;
            }
        }

        /**
         * Builds the create-post interactor chain from the module supplied by its builder. Each
         * request produces a new interactor.
         */
        private final class CreatePostNewDesignFragmentSubcomponentImpl
                implements CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease
                        .CreatePostNewDesignFragmentSubcomponent {
            private CreatePostModule createPostModule;

            private CreatePostNewDesignFragmentSubcomponentImpl(
                    CreatePostNewDesignFragmentSubcomponentBuilder builder) {

                this.createPostModule = builder.createPostModule;
            }

            private CreatePostInteractor getCreatePostInteractor() {
                return new CreatePostInteractor(
                        DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
                        MainActivitySubcomponentImpl.this.getAppApiHelper());
            }

            private ICreatePostInteractor getICreatePostInteractor() {
                // The concrete interactor is built first and then handed to the module, so the module
                // decides what the interface resolves to.
                return CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory
                        .proxyProvideCreatePostInteractor$app_snapbleRelease(
                                createPostModule, getCreatePostInteractor());
            }

            private CreatePostPresenter<ICreatePostView, ICreatePostInteractor>
                    getCreatePostPresenterOfICreatePostViewAndICreatePostInteractor() {
                // Nothing here caches the presenter, scheduler provider or CompositeDisposable. Each call
                // asks appModule afresh, so every injection gets its own presenter.
                return CreatePostPresenter_Factory.newCreatePostPresenter(
                        getICreatePostInteractor(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(CreatePostNewDesignFragment arg0) {
                injectCreatePostNewDesignFragment(arg0);
            }

            private CreatePostNewDesignFragment injectCreatePostNewDesignFragment(
                    CreatePostNewDesignFragment instance) {
                // Only the presenter field is set. Injecting the same fragment twice replaces its
                // presenter with a new one.
                CreatePostNewDesignFragment_MembersInjector.injectPresenter(
                        instance, getCreatePostPresenterOfICreatePostViewAndICreatePostInteractor());
                return instance;
            }
        }

        private final class CreatePostNewDesignFragmentSubcomponentBuilder
                extends CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease
                        .CreatePostNewDesignFragmentSubcomponent.Builder {
            private CreatePostModule createPostModule;

            private CreatePostNewDesignFragment seedInstance;

            @Override
            public CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease
                    .CreatePostNewDesignFragmentSubcomponent
                    build() {
                // A module that was never supplied falls back to a default instance, so build() never
                // passes a null module on.
                if (createPostModule == null) {
                    this.createPostModule = new CreatePostModule();
                }
                // Build fails with an exception if seedInstance() was never called, before any
                // subcomponent exists.
                Preconditions.checkBuilderRequirement(seedInstance, CreatePostNewDesignFragment.class);
                return new CreatePostNewDesignFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CreatePostNewDesignFragment arg0) {
                // A null argument throws at once rather than failing later in build().
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class VerifyCodeActivitySubcomponentImpl
                implements VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease
                        .VerifyCodeActivitySubcomponent {
            private VerifyCodeModule verifyCodeModule;

            /**
             * The module is copied from the builder, so the builder must default it before calling this
             * constructor, as build() does.
             */
            private VerifyCodeActivitySubcomponentImpl(VerifyCodeActivitySubcomponentBuilder builder) {

                this.verifyCodeModule = builder.verifyCodeModule;
            }

            /**
             * Constructed directly on each call, combining the shared preference provider with the API
             * helper.
             */
            private VerifyCodeInteractor getVerifyCodeInteractor() {
                return new VerifyCodeInteractor(
                        providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            /**
             * Passes the concrete interactor through verifyCodeModule, so the module decides what is
             * exposed as IVerifyCodeInteractor.
             */
            private IVerifyCodeInteractor getIVerifyCodeInteractor() {
                return VerifyCodeModule_ProvideVerifyCodeInteractor$app_snapbleReleaseFactory
                        .proxyProvideVerifyCodeInteractor$app_snapbleRelease(
                                verifyCodeModule, getVerifyCodeInteractor());
            }

            private VerifyCodePresenter<IVerifyCodeView, IVerifyCodeInteractor>
                    getVerifyCodePresenterOfIVerifyCodeViewAndIVerifyCodeInteractor() {
                return VerifyCodePresenter_Factory.newVerifyCodePresenter(
                        getIVerifyCodeInteractor(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(VerifyCodeActivity arg0) {
                injectVerifyCodeActivity(arg0);
            }

            /**
             * Returns the same instance it was given so the call can be chained. inject() ignores the
             * return value.
             */
            private VerifyCodeActivity injectVerifyCodeActivity(VerifyCodeActivity instance) {
                VerifyCodeActivity_MembersInjector.injectPresenter(
                        instance, getVerifyCodePresenterOfIVerifyCodeViewAndIVerifyCodeInteractor());
                return instance;
            }
        }

        private final class VerifyCodeActivitySubcomponentBuilder
                extends VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease
                        .VerifyCodeActivitySubcomponent.Builder {
            private VerifyCodeModule verifyCodeModule;

            private VerifyCodeActivity seedInstance;

            @Override
            public VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease
                    .VerifyCodeActivitySubcomponent
                    build() {
                // Same fallback as the other builders: an unset module becomes a fresh default instance.
                if (verifyCodeModule == null) {
                    this.verifyCodeModule = new VerifyCodeModule();
                }
                // Rejects a build without a seeded activity. Module defaulting above has no effect on this
                // check.
                Preconditions.checkBuilderRequirement(seedInstance, VerifyCodeActivity.class);
                return new VerifyCodeActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(VerifyCodeActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        private final class CameraFragmentSubcomponentImpl
                implements CameraProvide_ProvideCameraFragment$app_snapbleRelease
                        .CameraFragmentSubcomponent {
            private CameraModule cameraModule;

            /**
             * Keeps the module the builder resolved. It is never null after build(), because of the
             * default there.
             */
            private CameraFragmentSubcomponentImpl(CameraFragmentSubcomponentBuilder builder) {

                this.cameraModule = builder.cameraModule;
            }

            /**
             * A new CameraInteractor per presenter, so interactor state is not shared between fragment
             * instances.
             */
            private CameraInteractor getCameraInteractor() {
                return new CameraInteractor(
                        providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
            }

            /**
             * cameraModule decides what is exposed as ICameraInteractor for the concrete interactor
             * built above.
             */
            private ICameraInteractor getICameraInteractor() {
                return CameraModule_ProvideCameraInteractor$app_snapbleReleaseFactory
                        .proxyProvideCameraInteractor$app_snapbleRelease(cameraModule, getCameraInteractor());
            }

            private CameraPresenter<ICameraView, ICameraInteractor>
                    getCameraPresenterOfICameraViewAndICameraInteractor() {
                return CameraPresenter_Factory.newCameraPresenter(
                        getICameraInteractor(),
                        AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                                .proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule),
                        AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                                .proxyProvideCompositeDisposable$app_snapbleRelease(
                                        DaggerAppComponent.this.appModule));
            }

            @Override
            public void inject(CameraFragment arg0) {
                injectCameraFragment(arg0);
            }

            private CameraFragment injectCameraFragment(CameraFragment instance) {
                CameraFragment_MembersInjector.injectPresenter(
                        instance, getCameraPresenterOfICameraViewAndICameraInteractor());
                return instance;
            }
        }

        private final class CameraFragmentSubcomponentBuilder
                extends CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent
                        .Builder {
            private CameraModule cameraModule;

            private CameraFragment seedInstance;

            @Override
            public CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent
                    build() {
                if (cameraModule == null) {
                    this.cameraModule = new CameraModule();
                }
                // Fails if the fragment was never seeded. The module is defaulted first, so only the seed
                // can be missing.
                Preconditions.checkBuilderRequirement(seedInstance, CameraFragment.class);
                return new CameraFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CameraFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }
    }

    private final class MainActivitySubcomponentBuilder
            extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivityModule mainActivityModule;

        private MainActivity seedInstance;

        @Override
        public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
            // mainActivityModule defaults like the fragment-level modules when the caller never supplies
            // one.
            if (mainActivityModule == null) {
                this.mainActivityModule = new MainActivityModule();
            }
            // A MainActivity must be seeded before build(). Otherwise an exception is thrown and no
            // subcomponent is created.
            Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Static because no DaggerAppComponent exists yet while this builder collects its inputs.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;

        private Application application;

        @Override
        public AppComponent build() {
            // AppModule is optional for callers: a default is created here, and every subcomponent later
            // reads it through the outer instance.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Application is mandatory. Build throws if application() was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(this);
        }

        @Override
        public Builder application(Application application) {
            // Null is rejected here, and the builder itself is returned so calls can be chained before
            // build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
