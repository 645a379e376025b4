package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity_MembersInjector;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    /**
     * Every contract and MainActivity read the PreferenceHelper through this one provider, so all
     * of them see whatever instance its get() hands back.
     */
    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

    /**
     * No presenter result is cached in this class. Each presenter build passes this module to the
     * scheduler and CompositeDisposable factories again, so each presenter receives its own pair
     * from those calls.
     */
    private AppModule appModule;

    /**
     * This is the scope for one MainActivity. The fragment subcomponents are inner classes of it,
     * so they can call getAppApiHelper on the enclosing instance. Fragments therefore depend on
     * the activity scope and cannot be built without it.
     */
    private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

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
        }
    }
}
