package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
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
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingModule;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter_Factory;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment_MembersInjector;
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
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleModule;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide_ProvideChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.ChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every fragment subcomponent below reads appModule and the preference provider
 * from this enclosing instance, so both fields must be set before any fragment is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    private AppModule appModule;

    /**
     * Each contract build calls get() on this provider. If the field is still null then, building
     * any contract fails with a NullPointerException.
     */
    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

    /**
     * Activity-level subcomponent. The fragment subcomponents are inner, non-static classes so
     * they can reach appModule, the preference provider and getAppApiHelper() through the
     * enclosing instances.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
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
         * The constructor keeps nothing from the builder. This subcomponent's presenter therefore
         * depends only on what the enclosing components provide.
         */
        private final class ProfileAccountSettingFragmentSubcomponentImpl
                implements ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent {

            private ProfileAccountSettingFragmentSubcomponentImpl(ProfileAccountSettingFragmentSubcomponentBuilder builder) {
            }

            /**
             * getIAccountSettingContract() is not declared in this class and resolves through the
             * enclosing components. It is still evaluated first, before the scheduler provider and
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
    }
}
