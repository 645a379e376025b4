package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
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
import app.deli.com.snapble.ui.main.select_admin.SelectAdminModule;
import app.deli.com.snapble.ui.main.select_admin.SelectAdminProvide_ProvideSelectAdminFragment;
import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter;
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter_Factory;
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView;
import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment;
import app.deli.com.snapble.ui.main.select_admin.view.SelectAdminFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that wires the fragment presenters. Nothing below caches a presenter, contract or
 * module result, so every injection builds a new object graph apart from whatever the preference
 * provider itself hands back.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Shared by every fragment contract below; each contract construction calls get() once on it.
     */
    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;
    /**
     * Read by every presenter getter below, so it must be set before any fragment subcomponent is
     * built or injected.
     */
    private AppModule appModule;

    /**
     * Holds one builder and implementation pair per fragment screen; the implementations reach
     * this instance for getAppApiHelper(), so every contract built here shares what that method
     * returns.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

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
         * Injects a SelectAdminFragment with a new presenter on every inject() call.
         */
        private final class SelectAdminFragmentSubcomponentImpl
                implements SelectAdminProvide_ProvideSelectAdminFragment.SelectAdminFragmentSubcomponent {
            /**
             * The builder's module and seed are not kept here; nothing in this class reads them.
             */
            private SelectAdminFragmentSubcomponentImpl(
                    SelectAdminFragmentSubcomponentBuilder builder) {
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
    }
}
