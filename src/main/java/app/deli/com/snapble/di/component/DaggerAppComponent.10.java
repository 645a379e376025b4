package app.deli.com.snapble.di.component;
import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatModule;
import app.deli.com.snapble.ui.main.chat_setting.group.SettingGroupChatProvide_ProvideSettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatModule;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.chat_setting.single.SettingSingleChatProvide_ProvideSettingSingleChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.contact.SettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter;
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter_Factory;
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView;
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment;
import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostModule;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_edit_post.FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_edit_post.contract.FrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter_Factory;
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost;
import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost_MembersInjector;
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageModule;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_register_change_image.FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.FrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage_MembersInjector;
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView;
import app.deli.com.snapble.ui.main.frg_share.FrgShareModule;
import app.deli.com.snapble.ui.main.frg_share.FrgShareProvide_ProvideFrgShare$app_snapbleRelease;
import app.deli.com.snapble.ui.main.search_user.SearchUserModule;
import app.deli.com.snapble.ui.main.search_user.SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.search_user.SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract;
import app.deli.com.snapble.ui.main.search_user.contract.SearchUserContract;
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter;
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter_Factory;
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView;
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment;
import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment_MembersInjector;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatModule;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.single_chat_setting.SingleChatProvide_ProvideSingleChatFragment;
import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.contract.SingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter_Factory;
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView;
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment;
import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Nested subcomponent implementations and builders for the main activity's fragments,
// which create presenters and inject them into their fragments.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the scheduler provider and composite disposable passed to every presenter built in
   * this file.
   */
  private AppModule appModule;

  /**
   * Shared by every fragment contract below. It is read lazily on each contract creation, so it
   * must be assigned before the first inject call.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * The fragment subcomponents are inner, non-static classes. This lets them reach appModule and
   * the PreferenceHelper provider of the enclosing component without those values being passed
   * through each builder.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

    private final class SearchUserFragmentSubcomponentBuilder
        extends
            SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent
                .Builder {
      private SearchUserModule searchUserModule;

      private SearchUserFragment seedInstance;

      @Override
      public SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent
          build() {
        // The module is optional. A module set before build() is kept, and only when none was
        // supplied does a default SearchUserModule get created. Either way, searchUserModule is
        // non-null once the subcomponent exists.
        if (searchUserModule == null) {
          this.searchUserModule = new SearchUserModule();
        }
        // The seed fragment is only checked for presence here and is not handed to the
        // subcomponent. build() throws if seedInstance was never called, but the fragment that
        // actually receives the presenter is the one later passed to inject().
        Preconditions.checkBuilderRequirement(seedInstance, SearchUserFragment.class);
        return new SearchUserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchUserFragment arg0) {
        // A null fragment is rejected here with an exception, so the builder never holds a null
        // seed.
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class FrgShareSubcomponentImpl
        implements
            FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent {
      private FrgShareModule frgShareModule;

      /**
       * Copies the module chosen or defaulted by the builder. The builder guarantees it is
       * non-null.
       */
      private FrgShareSubcomponentImpl(FrgShareSubcomponentBuilder builder) {
        this.frgShareModule = builder.frgShareModule;
      }

    }

    private final class FrgEditPostSubcomponentImpl
        implements
            FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent {
      private FrgEditPostModule frgEditPostModule;

      /**
       * The module comes from the builder, which defaults it when the caller supplied none.
       */
      private FrgEditPostSubcomponentImpl(FrgEditPostSubcomponentBuilder builder) {
        this.frgEditPostModule = builder.frgEditPostModule;
      }

      private FrgEditPostContract getFrgEditPostContract() {
        // Each call takes a PreferenceHelper from the outer provider and an API helper, and
        // constructs a new contract from them. Whether the helper instance is shared depends on
        // how that provider is bound.
        return new FrgEditPostContract((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private IFrgEditPostContract getIFrgEditPostContract() {
        // The module receives the concrete contract and decides what is exposed as
        // IFrgEditPostContract. A module supplied to the builder can therefore change the contract
        // every presenter sees.
        return FrgEditPostModule_ProvideFrgEditPostContract$app_snapbleReleaseFactory.proxyProvideFrgEditPostContract$app_snapbleRelease(frgEditPostModule, getFrgEditPostContract());
      }

      private FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> getFrgEditPostPresenterOfIFrgEditPostViewAndIFrgEditPostContract() {
        // Nothing is cached. Each call creates a new contract and a new presenter, and asks
        // appModule again for the scheduler provider and the composite disposable. appModule is an
        // outer field read at call time, so it must be set before any fragment is injected.
        return FrgEditPostPresenter_Factory.newFrgEditPostPresenter(getIFrgEditPostContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(FrgEditPost arg0) {
        injectFrgEditPost(arg0);
      }

      private FrgEditPost injectFrgEditPost(FrgEditPost instance) {
        // Injecting the same fragment twice overwrites its presenter field with a second, separate
        // presenter built from a fresh contract.
        FrgEditPost_MembersInjector.injectPresenter(instance, getFrgEditPostPresenterOfIFrgEditPostViewAndIFrgEditPostContract());
        return instance;
      }
    }

    private final class FrgEditPostSubcomponentBuilder
        extends
            FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.Builder {
      private FrgEditPostModule frgEditPostModule;

      private FrgEditPost seedInstance;

      @Override
      public FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent
          build() {
        // Same rule as the other builders: keep a caller-supplied module, otherwise fall back to a
        // default FrgEditPostModule.
        if (frgEditPostModule == null) {
          this.frgEditPostModule = new FrgEditPostModule();
        }
        // Fails if seedInstance was never called. The seed itself is not forwarded to the
        // subcomponent.
        Preconditions.checkBuilderRequirement(seedInstance, FrgEditPost.class);
        return new FrgEditPostSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FrgEditPost arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class FrgRegisterSelectImageSubcomponentImpl
        implements
            FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent {
      private FrgRegisterSelectImageModule frgRegisterSelectImageModule;

      private FrgRegisterSelectImageSubcomponentImpl(
          FrgRegisterSelectImageSubcomponentBuilder builder) {
        this.frgRegisterSelectImageModule = builder.frgRegisterSelectImageModule;
      }

      private FrgRegisterSelectImageContract getFrgRegisterSelectImageContract() {
        return new FrgRegisterSelectImageContract(providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private IFrgRegisterSelectImageContract getIFrgRegisterSelectImageContract() {
        // The module converts the concrete contract to the interface type that the presenter
        // factory expects.
        return FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory.proxyProvideFrgRegisterSelectImageContract$app_snapbleRelease(frgRegisterSelectImageModule, getFrgRegisterSelectImageContract());
      }

      private FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> getFrgRegisterSelectImagePresenterOfIFrgRegisterSelectImageViewAndIFrgRegisterSelectImageContract() {
        // Argument order is contract, scheduler provider, composite disposable. A new presenter is
        // created for every injection.
        return FrgRegisterSelectImagePresenter_Factory.newFrgRegisterSelectImagePresenter(getIFrgRegisterSelectImageContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(FrgRegisterSelectImage arg0) {
        injectFrgRegisterSelectImage(arg0);
      }

      private FrgRegisterSelectImage injectFrgRegisterSelectImage(
          FrgRegisterSelectImage instance) {
        // Sets the presenter field on the given fragment and returns the same instance.
        FrgRegisterSelectImage_MembersInjector.injectPresenter(instance, getFrgRegisterSelectImagePresenterOfIFrgRegisterSelectImageViewAndIFrgRegisterSelectImageContract());
        return instance;
      }
    }

    private final class FrgRegisterSelectImageSubcomponentBuilder
        extends
            FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent
                .Builder {
      private FrgRegisterSelectImageModule frgRegisterSelectImageModule;

      private FrgRegisterSelectImage seedInstance;

      @Override
      public FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent
          build() {
        // A missing module is replaced by a default before the subcomponent is created.
        if (frgRegisterSelectImageModule == null) {
          this.frgRegisterSelectImageModule = new FrgRegisterSelectImageModule();
        }
        // Throws when no fragment was seeded, even though only the module is passed on.
        Preconditions.checkBuilderRequirement(seedInstance, FrgRegisterSelectImage.class);
        return new FrgRegisterSelectImageSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FrgRegisterSelectImage arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class SearchUserFragmentSubcomponentImpl
        implements
            SearchUserProvide_ProvideSearchUserFragment$app_snapbleRelease.SearchUserFragmentSubcomponent {
      private SearchUserModule searchUserModule;

      private SearchUserFragmentSubcomponentImpl(SearchUserFragmentSubcomponentBuilder builder) {
        this.searchUserModule = builder.searchUserModule;
      }

      private SearchUserContract getSearchUserContract() {
        // Builds a new contract per call from the shared preference helper and an API helper.
        return new SearchUserContract((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private ISearchUserContract getISearchUserContract() {
        return SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory.proxyProvideSearchUserContract$app_snapbleRelease(searchUserModule, getSearchUserContract());
      }

      private SearchUserPresenter<ISearchUserView, ISearchUserContract> getSearchUserPresenterOfISearchUserViewAndISearchUserContract() {
        // Each search screen injection gets its own presenter and its own contract.
        return SearchUserPresenter_Factory.newSearchUserPresenter(getISearchUserContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(SearchUserFragment arg0) {
        injectSearchUserFragment(arg0);
      }

      private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
        // A repeated inject replaces the presenter already set on this fragment.
        SearchUserFragment_MembersInjector.injectPresenter(instance, getSearchUserPresenterOfISearchUserViewAndISearchUserContract());
        return instance;
      }
    }

    private final class SingleChatFragmentSubcomponentImpl
        implements
            SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent {
      private SingleChatModule singleChatModule;

      private SingleChatFragmentSubcomponentImpl(SingleChatFragmentSubcomponentBuilder builder) {
        // Takes whichever module the builder settled on, either supplied or defaulted.
        this.singleChatModule = builder.singleChatModule;
      }

      private SingleChatContract getSingleChatContract() {
        return new SingleChatContract((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private ISingleChatContract getISingleChatContract() {
        return SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory.proxyProvideSingleChatContract$app_snapbleRelease(singleChatModule, getSingleChatContract());
      }

      private SingleChatPresenter<ISingleChatView, ISingleChatContract> getSingleChatPresenterOfISingleChatViewAndISingleChatContract() {
        // Like the other screens, the presenter is rebuilt on every call rather than reused.
        return SingleChatPresenter_Factory.newSingleChatPresenter(getISingleChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(SingleChatFragment arg0) {
        injectSingleChatFragment(arg0);
      }

      private SingleChatFragment injectSingleChatFragment(SingleChatFragment instance) {
        SingleChatFragment_MembersInjector.injectPresenter(instance, getSingleChatPresenterOfISingleChatViewAndISingleChatContract());
        return instance;
      }
    }

    private final class SingleChatFragmentSubcomponentBuilder
        extends
            SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent
                .Builder {
      private SingleChatModule singleChatModule;

      private SingleChatFragment seedInstance;

      @Override
      public SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent
          build() {
        // A default SingleChatModule is created only when the caller did not supply one.
        if (singleChatModule == null) {
          this.singleChatModule = new SingleChatModule();
        }
        // build() fails when seedInstance was skipped.
        Preconditions.checkBuilderRequirement(seedInstance, SingleChatFragment.class);
        return new SingleChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SingleChatFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class SettingSingleChatFragmentSubcomponentImpl
        implements
            SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent {
      private SettingSingleChatModule settingSingleChatModule;

      private SettingSingleChatFragmentSubcomponentImpl(
          SettingSingleChatFragmentSubcomponentBuilder builder) {
        this.settingSingleChatModule = builder.settingSingleChatModule;
      }

      private SettingSingleChatContact getSettingSingleChatContact() {
        // Constructs a new SettingSingleChatContact per call. The module below then decides which
        // ISettingSingleChatContact the presenter receives.
        return new SettingSingleChatContact((PreferenceHelper) providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private ISettingSingleChatContact getISettingSingleChatContact() {
        return SettingSingleChatModule_ProvideSettingSingleChatContact$app_snapbleReleaseFactory.proxyProvideSettingSingleChatContact$app_snapbleRelease(settingSingleChatModule, getSettingSingleChatContact());
      }

      private SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact> getSettingSingleChatPresenterOfISettingSingleChatViewAndISettingSingleChatContact() {
        // A fresh presenter is created per injection, with the scheduler provider and composite
        // disposable taken from appModule at call time.
        return SettingSingleChatPresenter_Factory.newSettingSingleChatPresenter(getISettingSingleChatContact(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(SettingSingleChatFragment arg0) {
        injectSettingSingleChatFragment(arg0);
      }

      private SettingSingleChatFragment injectSettingSingleChatFragment(
          SettingSingleChatFragment instance) {
        // Overwrites any presenter previously injected into this fragment.
        SettingSingleChatFragment_MembersInjector.injectPresenter(instance, getSettingSingleChatPresenterOfISettingSingleChatViewAndISettingSingleChatContact());
        return instance;
      }
    }

    private final class SettingSingleChatFragmentSubcomponentBuilder
        extends
            SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent
                .Builder {
      private SettingSingleChatModule settingSingleChatModule;

      private SettingSingleChatFragment seedInstance;

      @Override
      public SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent
          build() {
        // Keeps a supplied module, otherwise defaults it.
        if (settingSingleChatModule == null) {
          this.settingSingleChatModule = new SettingSingleChatModule();
        }
        // Requires the fragment to have been seeded before the subcomponent is built.
        Preconditions.checkBuilderRequirement(seedInstance, SettingSingleChatFragment.class);
        return new SettingSingleChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingSingleChatFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class SettingGroupChatFragmentSubcomponentBuilder
        extends
            SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent
                .Builder {
      private SettingGroupChatModule settingGroupChatModule;

      private SettingGroupChatFragment seedInstance;

      @Override
      public SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent
          build() {
        // A default SettingGroupChatModule is used when none was supplied.
        if (settingGroupChatModule == null) {
          this.settingGroupChatModule = new SettingGroupChatModule();
        }
        // As with the other builders, build() throws if no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, SettingGroupChatFragment.class);
        return new SettingGroupChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingGroupChatFragment arg0) {
        // Rejects a null fragment immediately, so build() only sees a non-null seed or none at
        // all.
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }
}
