package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostModule;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_create_post.CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_create_post.interactor.CreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeModule;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_challenge.ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.contract.ShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter;
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter_Factory;
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView;
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment;
import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_event.ShareEventModule;
import app.deli.com.snapble.ui.main.share_event.ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_event.ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.interactor.ShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter;
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter_Factory;
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView;
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment;
import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideModule;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_outside.ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.contract.ShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter;
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter_Factory;
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView;
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment;
import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerModule;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment;
import app.deli.com.snapble.ui.main.share_post.SharePostModule;
import app.deli.com.snapble.ui.main.share_post.SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_post.SharePostProvide_ProvideSharePostFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.interactor.SharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter;
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter_Factory;
import app.deli.com.snapble.ui.main.share_post.view.ISharePostView;
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment;
import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionModule;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_promotion.SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.contract.SharePromotionContract;
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter;
import app.deli.com.snapble.ui.main.share_promotion.presenter.SharePromotionPresenter_Factory;
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView;
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment;
import app.deli.com.snapble.ui.main.share_promotion.view.SharePromotionFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every fragment subcomponent below reads its two fields through
 * DaggerAppComponent.this, so both must be assigned before any activity or fragment is injected.
 * Otherwise the first injection fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;
  private AppModule appModule;

  /**
   * Holds the builders and implementations for the main activity's fragments. Every class here is
   * a non-static inner class, so each subcomponent keeps a reference both to this activity
   * subcomponent and to the root component. That is how the getters reach the API helper and the
   * app module.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

    private final class SharePartnerFragmentSubcomponentBuilder
        extends SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease
            .SharePartnerFragmentSubcomponent.Builder {
      private SharePartnerModule sharePartnerModule;

      private SharePartnerFragment seedInstance;

      @Override
      public SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease
              .SharePartnerFragmentSubcomponent
          build() {
        // Falls back to a module made with its no-argument constructor when none was supplied.
        // This way the subcomponent never holds a null module.
        if (sharePartnerModule == null) {
          this.sharePartnerModule = new SharePartnerModule();
        }
        // Throws IllegalStateException when seedInstance was never called. A subcomponent
        // therefore cannot be built without the fragment it is meant to serve.
        Preconditions.checkBuilderRequirement(seedInstance, SharePartnerFragment.class);
        return new SharePartnerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SharePartnerFragment arg0) {
        // A null fragment is rejected here with a NullPointerException. The requirement check in
        // build() therefore only ever fires for a missing call, never for a null argument.
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Same rules as the partner builder: a default module when none was given, and the fragment
     * must be seeded before build().
     */
    private final class SharePromotionFragmentSubcomponentBuilder
        extends SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
            .SharePromotionFragmentSubcomponent.Builder {
      private SharePromotionModule sharePromotionModule;

      private SharePromotionFragment seedInstance;

      @Override
      public SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
              .SharePromotionFragmentSubcomponent
          build() {
        if (sharePromotionModule == null) {
          this.sharePromotionModule = new SharePromotionModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, SharePromotionFragment.class);
        return new SharePromotionFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SharePromotionFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Same rules as the partner builder: a default module when none was given, and the fragment
     * must be seeded before build().
     */
    private final class ShareChallengeFragmentSubcomponentBuilder
        extends ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease
            .ShareChallengeFragmentSubcomponent.Builder {
      private ShareChallengeModule shareChallengeModule;

      private ShareChallengeFragment seedInstance;

      @Override
      public ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease
              .ShareChallengeFragmentSubcomponent
          build() {
        if (shareChallengeModule == null) {
          this.shareChallengeModule = new ShareChallengeModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, ShareChallengeFragment.class);
        return new ShareChallengeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShareChallengeFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Same rules as the partner builder: a default module when none was given, and the fragment
     * must be seeded before build().
     */
    private final class ShareEventFragmentSubcomponentBuilder
        extends ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease
            .ShareEventFragmentSubcomponent.Builder {
      private ShareEventModule shareEventModule;

      private ShareEventFragment seedInstance;

      @Override
      public ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease
              .ShareEventFragmentSubcomponent
          build() {
        if (shareEventModule == null) {
          this.shareEventModule = new ShareEventModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, ShareEventFragment.class);
        return new ShareEventFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShareEventFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Same rules as the partner builder: a default module when none was given, and the fragment
     * must be seeded before build().
     */
    private final class SharePostFragmentSubcomponentBuilder
        extends SharePostProvide_ProvideSharePostFragment$app_snapbleRelease
            .SharePostFragmentSubcomponent.Builder {
      private SharePostModule sharePostModule;

      private SharePostFragment seedInstance;

      @Override
      public SharePostProvide_ProvideSharePostFragment$app_snapbleRelease
              .SharePostFragmentSubcomponent
          build() {
        if (sharePostModule == null) {
          this.sharePostModule = new SharePostModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, SharePostFragment.class);
        return new SharePostFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SharePostFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Same rules as the partner builder: a default module when none was given, and the fragment
     * must be seeded before build().
     */
    private final class ShareOutsideFragmentSubcomponentBuilder
        extends ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease
            .ShareOutsideFragmentSubcomponent.Builder {
      private ShareOutsideModule shareOutsideModule;

      private ShareOutsideFragment seedInstance;

      @Override
      public ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease
              .ShareOutsideFragmentSubcomponent
          build() {
        if (shareOutsideModule == null) {
          this.shareOutsideModule = new ShareOutsideModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, ShareOutsideFragment.class);
        return new ShareOutsideFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShareOutsideFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Serves one promotion fragment. It keeps only its module and reaches the root and activity
     * components for everything else.
     */
    private final class SharePromotionFragmentSubcomponentImpl
        implements SharePromotionProvide_ProvideSharePromotionFragment$app_snapbleRelease
            .SharePromotionFragmentSubcomponent {
      private SharePromotionModule sharePromotionModule;

      private SharePromotionFragmentSubcomponentImpl(
          SharePromotionFragmentSubcomponentBuilder builder) {

        // Copies the module that build() has already defaulted, so it is non-null for the life of
        // this subcomponent.
        this.sharePromotionModule = builder.sharePromotionModule;
      }

      /**
       * Builds a new contract on every call. It pairs the preference helper from the root provider
       * with the API helper of the enclosing activity subcomponent. Both must be available before
       * any fragment of this activity is injected.
       */
      private SharePromotionContract getSharePromotionContract() {
        return new SharePromotionContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      /**
       * The concrete contract is built first and then passed to the module, so the module's
       * provide method decides what the interface resolves to. The module field is never null here
       * because build() fills it in first.
       */
      private ISharePromotionContract getISharePromotionContract() {
        return SharePromotionModule_ProvideSharePromotionContract$app_snapbleReleaseFactory
            .proxyProvideSharePromotionContract$app_snapbleRelease(
                sharePromotionModule, getSharePromotionContract());
      }

      /**
       * Every call builds a new presenter on top of a new contract, so each inject call gives its
       * fragment its own presenter. Nothing is cached between calls or shared between fragments
       * here. The scheduler provider and composite disposable are requested from the app module on
       * each call, so whether those two are shared is decided by that module.
       */
      private SharePromotionPresenter<ISharePromotionView, ISharePromotionContract>
          getSharePromotionPresenterOfISharePromotionViewAndISharePromotionContract() {
        return SharePromotionPresenter_Factory.newSharePromotionPresenter(
            getISharePromotionContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(
                    DaggerAppComponent.this.appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(
                    DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(SharePromotionFragment arg0) {
        // The helper's return value is discarded. Injection works by setting the presenter on the
        // passed fragment in place.
        injectSharePromotionFragment(arg0);
      }

      private SharePromotionFragment injectSharePromotionFragment(SharePromotionFragment instance) {
        // The presenter is built at injection time. Calling inject twice on the same fragment
        // replaces it with a second, unrelated presenter.
        SharePromotionFragment_MembersInjector.injectPresenter(
            instance, getSharePromotionPresenterOfISharePromotionViewAndISharePromotionContract());
        return instance;
      }
    }

    /**
     * Wired like the promotion subcomponent: a new contract and a new presenter for each
     * injection, with the module taken from the builder.
     */
    private final class ShareChallengeFragmentSubcomponentImpl
        implements ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease
            .ShareChallengeFragmentSubcomponent {
      private ShareChallengeModule shareChallengeModule;

      private ShareChallengeFragmentSubcomponentImpl(
          ShareChallengeFragmentSubcomponentBuilder builder) {

        this.shareChallengeModule = builder.shareChallengeModule;
      }

      private ShareChallengeContract getShareChallengeContract() {
        return new ShareChallengeContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IShareChallengeContract getIShareChallengeContract() {
        return ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory
            .proxyProvideShareChallengeContract$app_snapbleRelease(
                shareChallengeModule, getShareChallengeContract());
      }

      private ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>
          getShareChallengePresenterOfIShareChallengeViewAndIShareChallengeContract() {
        return ShareChallengePresenter_Factory.newShareChallengePresenter(
            getIShareChallengeContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(
                    DaggerAppComponent.this.appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(
                    DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(ShareChallengeFragment arg0) {
        injectShareChallengeFragment(arg0);
      }

      private ShareChallengeFragment injectShareChallengeFragment(
          ShareChallengeFragment instance) {
        ShareChallengeFragment_MembersInjector.injectPresenter(
            instance,
            getShareChallengePresenterOfIShareChallengeViewAndIShareChallengeContract());
        return instance;
      }
    }

    /**
     * Wired like the promotion subcomponent, but through an interactor instead of a contract. A
     * new interactor and a new presenter are built for each injection.
     */
    private final class ShareEventFragmentSubcomponentImpl
        implements ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease
            .ShareEventFragmentSubcomponent {
      private ShareEventModule shareEventModule;

      private ShareEventFragmentSubcomponentImpl(ShareEventFragmentSubcomponentBuilder builder) {

        this.shareEventModule = builder.shareEventModule;
      }

      /**
       * A new interactor on each call, built from the shared preference provider and the
       * activity's API helper.
       */
      private ShareEventInteractor getShareEventInteractor() {
        return new ShareEventInteractor(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IShareEventInteractor getIShareEventInteractor() {
        return ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory
            .proxyProvideShareEventInteractor$app_snapbleRelease(
                shareEventModule, getShareEventInteractor());
      }

      private ShareEventPresenter<IShareEventView, IShareEventInteractor>
          getShareEventPresenterOfIShareEventViewAndIShareEventInteractor() {
        return ShareEventPresenter_Factory.newShareEventPresenter(
            getIShareEventInteractor(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(
                    DaggerAppComponent.this.appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(
                    DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(ShareEventFragment arg0) {
        injectShareEventFragment(arg0);
      }

      private ShareEventFragment injectShareEventFragment(ShareEventFragment instance) {
        ShareEventFragment_MembersInjector.injectPresenter(
            instance, getShareEventPresenterOfIShareEventViewAndIShareEventInteractor());
        return instance;
      }
    }

    /**
     * Wired like the event subcomponent: a new interactor and a new presenter for each injection.
     */
    private final class SharePostFragmentSubcomponentImpl
        implements SharePostProvide_ProvideSharePostFragment$app_snapbleRelease
            .SharePostFragmentSubcomponent {
      private SharePostModule sharePostModule;

      private SharePostFragmentSubcomponentImpl(SharePostFragmentSubcomponentBuilder builder) {

        this.sharePostModule = builder.sharePostModule;
      }

      private SharePostInteractor getSharePostInteractor() {
        return new SharePostInteractor(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private ISharePostInteractor getISharePostInteractor() {
        return SharePostModule_ProvideSharePostInteractor$app_snapbleReleaseFactory
            .proxyProvideSharePostInteractor$app_snapbleRelease(
                sharePostModule, getSharePostInteractor());
      }

      private SharePostPresenter<ISharePostView, ISharePostInteractor>
          getSharePostPresenterOfISharePostViewAndISharePostInteractor() {
        return SharePostPresenter_Factory.newSharePostPresenter(
            getISharePostInteractor(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(
                    DaggerAppComponent.this.appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(
                    DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(SharePostFragment arg0) {
        injectSharePostFragment(arg0);
      }

      private SharePostFragment injectSharePostFragment(SharePostFragment instance) {
        SharePostFragment_MembersInjector.injectPresenter(
            instance, getSharePostPresenterOfISharePostViewAndISharePostInteractor());
        return instance;
      }
    }

    /**
     * Wired like the promotion subcomponent: a new contract and a new presenter for each
     * injection.
     */
    private final class ShareOutsideFragmentSubcomponentImpl
        implements ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease
            .ShareOutsideFragmentSubcomponent {
      private ShareOutsideModule shareOutsideModule;

      private ShareOutsideFragmentSubcomponentImpl(
          ShareOutsideFragmentSubcomponentBuilder builder) {

        this.shareOutsideModule = builder.shareOutsideModule;
      }

      private ShareOutsideContract getShareOutsideContract() {
        return new ShareOutsideContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IShareOutsideContract getIShareOutsideContract() {
        return ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory
            .proxyProvideShareOutsideContract$app_snapbleRelease(
                shareOutsideModule, getShareOutsideContract());
      }

      private ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>
          getShareOutsidePresenterOfIShareOutsideViewAndIShareOutsideContract() {
        return ShareOutsidePresenter_Factory.newShareOutsidePresenter(
            getIShareOutsideContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(
                    DaggerAppComponent.this.appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(
                    DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(ShareOutsideFragment arg0) {
        injectShareOutsideFragment(arg0);
      }

      private ShareOutsideFragment injectShareOutsideFragment(ShareOutsideFragment instance) {
        ShareOutsideFragment_MembersInjector.injectPresenter(
            instance, getShareOutsidePresenterOfIShareOutsideViewAndIShareOutsideContract());
        return instance;
      }
    }

    /**
     * Builds the create-post interactor chain from the module supplied by its builder. Each
     * request produces a new interactor.
     */
    private final class CreatePostNewDesignFragmentSubcomponentImpl
        implements CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease
            .CreatePostNewDesignFragmentSubcomponent {
      private CreatePostModule createPostModule;

      private CreatePostNewDesignFragmentSubcomponentImpl(
          CreatePostNewDesignFragmentSubcomponentBuilder builder) {

        this.createPostModule = builder.createPostModule;
      }

      private CreatePostInteractor getCreatePostInteractor() {
        return new CreatePostInteractor(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private ICreatePostInteractor getICreatePostInteractor() {
        // The concrete interactor is built first and then handed to the module, so the module
        // decides what the interface resolves to.
        return CreatePostModule_ProvideCreatePostInteractor$app_snapbleReleaseFactory
            .proxyProvideCreatePostInteractor$app_snapbleRelease(
                createPostModule, getCreatePostInteractor());
      }
    }
  }
}
