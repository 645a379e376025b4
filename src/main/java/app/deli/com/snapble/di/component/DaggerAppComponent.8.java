package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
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
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceModule;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceModule_ProvideEcommerceContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide_ProvideEcommerceFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter_Factory;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment_MembersInjector;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView;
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
import app.deli.com.snapble.ui.main.select_admin.SelectAdminModule;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminProvide_ProvideSelectAdminFragment;
import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.contract.SelectAdminContract;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds the application module and the preference helper provider that every
 * screen below reaches through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Shared by every nested subcomponent through DaggerAppComponent.this. The scheduler and
     * disposable provide methods for each presenter are called on this one module instance.
     */
    private AppModule appModule;

    /**
     * Read with get() each time a contract is built. Whether the same helper comes back each time
     * depends on how this provider was set up.
     */
    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

    /**
     * Inner, non-static class, so its fragment subcomponents can read both the outer component's
     * fields and this activity's API helper.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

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
                ecommerceModule = builder.ecommerceModule;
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
        }
    }
}
