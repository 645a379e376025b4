package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It owns the app-wide AppModule and the PreferenceHelper provider that every
 * nested fragment graph reads through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  /**
   * Each contract factory below calls get() on this provider separately. Whether two contracts
   * share one PreferenceHelper depends on how this provider was bound, not on these call sites.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * This is an inner (non-static) class so that fragment subcomponents can reach both the root
   * component's fields and this activity's getAppApiHelper(). A fragment graph therefore cannot
   * outlive the activity graph it was built from.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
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
     * Per-fragment graph for FrgShare. It holds no cached objects, so each inject call builds a
     * fresh contract and presenter.
     */
    private final class FrgShareSubcomponentImpl implements FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent {
      private FrgShareModule frgShareModule;

      private FrgShareSubcomponentImpl(FrgShareSubcomponentBuilder builder) {
        // The builder and the subcomponent share one module instance. The builder guarantees it is
        // non-null by this point.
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
  }
}
