package app.deli.com.snapble.di.component;

import android.content.Context;

import app.deli.com.snapble.data.network.ApiHeader;
import app.deli.com.snapble.data.network.AppApiHelper;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindFilterCameraActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindLoginActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainCallChatActivity;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindSplashActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideApiKey$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideAppType$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideAppVersion$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideLangId$app_snapbleReleaseFactory;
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
import app.deli.com.snapble.ui.filter_camera.FilterCameraModule;
import app.deli.com.snapble.ui.filter_camera.FilterCameraModule_ProvideFilterCameraContract$app_snapbleReleaseFactory;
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
import app.deli.com.snapble.ui.main.add_member.AddMemberProvide_ProvideAddMemberFragment;
import app.deli.com.snapble.ui.main.app_info.AppInfoProvide_ProvideAppInfoFragment;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailProvide_ProvideCartDetailFragment;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoProvide_ProvideEcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderProvide_ProvideEcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderProvide_ProvideEcomOrderFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide_ProvideEcommerceFragment;
import app.deli.com.snapble.ui.main.fr_camera.CameraProvide_ProvideCameraFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.group_chat_setting.DetailGroupChatProvide_ProvideDetailGroupChatFragment;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide_ProvideChoosePeopleFragment;
import app.deli.com.snapble.ui.splash.SplashModule;
import app.deli.com.snapble.ui.splash.SplashModule_ProvideSplashInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor;
import app.deli.com.snapble.ui.splash.interactor.SplashInteractor;
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter;
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter_Factory;
import app.deli.com.snapble.ui.splash.view.ISplashView;
import app.deli.com.snapble.ui.splash.view.SplashActivity;
import app.deli.com.snapble.ui.splash.view.SplashActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every inner subcomponent reads these three providers and appModule when an activity is injected,
 * not when the subcomponent is built. They must therefore be set before the first inject call.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContext$app_snapbleReleaseProvider;

  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  private Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeader$app_snapbleReleaseProvider;

  private AppModule appModule;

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
   * Caches nothing but the module. Each inject call builds a new presenter and contract, so
   * injecting the same activity twice yields two distinct presenters.
   */
  private final class FilterCameraActivitySubcomponentImpl implements ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent {
    private FilterCameraModule filterCameraModule;

    private FilterCameraActivitySubcomponentImpl(FilterCameraActivitySubcomponentBuilder builder) {
      this.filterCameraModule = builder.filterCameraModule;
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
     * Key, language, app type and version are read from appModule at injection time, not when this
     * subcomponent was built.
     */
    private ApiHeader.PublicApiHeader getPublicApiHeader() {
      return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule));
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
      return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule));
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
      return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule));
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

  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private Provider<CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent.Builder> cameraFragmentSubcomponentBuilderProvider;

    private Provider<EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.Builder> ecommerceFragmentSubcomponentBuilderProvider;

    private Provider<EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder> ecomMyOrderFragmentSubcomponentBuilderProvider;

    private Provider<CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder> cartDetailFragmentSubcomponentBuilderProvider;

    private Provider<EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder> ecomInfoFragmentSubcomponentBuilderProvider;

    private Provider<EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder> ecomOrderFragmentSubcomponentBuilderProvider;

    private Provider<AddMemberProvide_ProvideAddMemberFragment.AddMemberFragmentSubcomponent.Builder> addMemberFragmentSubcomponentBuilderProvider;

    private Provider<AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.Builder> appInfoFragmentSubcomponentBuilderProvider;

    private Provider<DetailGroupChatProvide_ProvideDetailGroupChatFragment.DetailGroupChatFragmentSubcomponent.Builder> detailGroupChatFragmentSubcomponentBuilderProvider;

    private Provider<ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder> chatManagerFragmentSubcomponentBuilderProvider;

    private Provider<CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.Builder> createPostNewDesignFragmentSubcomponentBuilderProvider;

    private Provider<ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder> choosePeopleFragmentSubcomponentBuilderProvider;
  }
}
