package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoModule;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide_ProvideEditorPhotoFragment;
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter;
import app.deli.com.snapble.ui.editorphoto.presenter.EditorPhotoPresenter_Factory;
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment;
import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment_MembersInjector;
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventModule;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventModule_ProvideExploreEventContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.explore_event_detail.ExploreEventProvide_ProvideExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.contract.ExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter_Factory;
import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment;
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root Dagger component. The fragment subcomponents are nested inside the MainActivity
 * subcomponent so they can use the activity-level API helper as well as the app-level preferences
 * and AppModule.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every fragment subcomponent below. Each contract construction calls get() on it, so
   * how often a new PreferenceHelper is made depends on this provider.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * Read by every presenter factory call below to get the scheduler provider and composite
   * disposable. It must be set before any fragment is injected.
   */
  private AppModule appModule;

  /**
   * Activity-level subcomponent. Its getAppApiHelper() is the only source of the API helper for
   * the fragment contracts below.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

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
     * Each inject call builds a fresh presenter and does not reuse one from an earlier call.
     */
    private final class EditorPhotoFragmentSubcomponentImpl implements EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent {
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
  }
}
