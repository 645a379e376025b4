package app.deli.com.snapble.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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
import app.deli.com.snapble.di.module.AppModule_ProvideLangId$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvidePrefFilename$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvidePrefHelper$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideProtectedApiHeader$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.call_chat.view.MainCallChatActivity;
import app.deli.com.snapble.ui.client_partner.ClientPartnerModule;
import app.deli.com.snapble.ui.client_partner.ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.client_partner.interactor.ClientPartnerInteractor;
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor;
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter;
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter_Factory;
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity;
import app.deli.com.snapble.ui.client_partner.view.ClientPartnerActivity_MembersInjector;
import app.deli.com.snapble.ui.client_partner.view.IClientPartnerView;
import app.deli.com.snapble.ui.filter_camera.FilterCameraModule;
import app.deli.com.snapble.ui.filter_camera.contract.FilterCameraContract;
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity;
import app.deli.com.snapble.ui.login.view.LoginActivity;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity;
import app.deli.com.snapble.ui.splash.view.SplashActivity;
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
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule));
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
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule));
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
            return new ApiHeader.PublicApiHeader(AppModule_ProvideApiKey$app_snapbleReleaseFactory.proxyProvideApiKey$app_snapbleRelease(appModule), AppModule_ProvideLangId$app_snapbleReleaseFactory.proxyProvideLangId$app_snapbleRelease(appModule), AppModule_ProvideAppType$app_snapbleReleaseFactory.proxyProvideAppType$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule), AppModule_ProvideAppVersion$app_snapbleReleaseFactory.proxyProvideAppVersion$app_snapbleRelease(appModule));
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

    @SuppressWarnings("rawtypes")
    private Provider<ActivityBuilder_BindClientActivity.ClientPartnerActivitySubcomponent.Builder> clientPartnerActivitySubcomponentBuilderProvider;

    private Provider<Application> applicationProvider;

    private Provider<Context> provideContext$app_snapbleReleaseProvider;

    private AppModule_ProvidePrefFilename$app_snapbleReleaseFactory providePrefFilename$app_snapbleReleaseProvider;

    private AppPreferenceHelper_Factory appPreferenceHelperProvider;

    private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

    private AppModule_ProvideApiKey$app_snapbleReleaseFactory provideApiKey$app_snapbleReleaseProvider;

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
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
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
}
