package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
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
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventModule;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide_ProvideExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment_MembersInjector;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The nested subcomponents reach its appModule and preference provider through the
 * enclosing instance, so none of them can be created without it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every fragment presenter below gets its scheduler provider and disposable container from this
   * module.
   */
  private AppModule appModule;

  /**
   * Supplies the PreferenceHelper passed into every contract built below.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * Activity-level subcomponent. Each nested builder and implementation wires the presenter for
   * one fragment.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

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

    private final class ExploreEventFragmentSubcomponentImpl
        implements ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent {

      private ExploreEventFragment injectExploreEventFragment(ExploreEventFragment instance) {
        ExploreEventFragment_MembersInjector.injectPresenter(instance, getExploreEventPresenterOfIExploreEventViewAndIExploreEventContract());
        return instance;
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

    private final class RegisterSelectBackgroundFragmentSubcomponentBuilder
        extends RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.Builder {
      private RegisterSelectBackgroundModule registerSelectBackgroundModule;

      private RegisterSelectBackgroundFragment seedInstance;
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
  }
}
