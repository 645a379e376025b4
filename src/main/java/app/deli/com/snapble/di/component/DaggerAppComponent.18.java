package app.deli.com.snapble.di.component;

import android.app.Application;

import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.act_main.MainActivityModule;
import app.deli.com.snapble.ui.main.act_main.view.MainActivity;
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
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter;
import app.deli.com.snapble.ui.main.fr_create_post.presenter.CreatePostPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment;
import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the graph: holds the app-wide AppModule and preference provider, and hosts the
 * per-screen subcomponents as inner classes so they can read both fields.
 */
public final class DaggerAppComponent implements AppComponent {

  private AppModule appModule;

  /**
   * Both interactors take their PreferenceHelper from this one provider. Whether each get()
   * returns the same object is up to the provider, not the callers here.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * Non-static so every nested subcomponent reaches the outer appModule and preference provider
   * through DaggerAppComponent.this.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

    private final class CreatePostNewDesignFragmentSubcomponentImpl
        implements CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease
            .CreatePostNewDesignFragmentSubcomponent {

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
