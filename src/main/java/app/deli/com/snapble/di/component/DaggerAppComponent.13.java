package app.deli.com.snapble.di.component;

import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoModule;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.editorphoto.EditorPhotoProvide_ProvideEditorPhotoFragment;
import app.deli.com.snapble.ui.editorphoto.contact.EditorPhotoContact;
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailModule;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_album_detail.FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_album_detail.contract.FrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.FrgAlbumDetailPresenter;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.FrgAlbumDetailPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.IFrgAlbumDetailPresenter;
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail;
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail_MembersInjector;
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileModule;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.frg_other_profile.FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_other_profile.contract.FrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter;
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter_Factory;
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile;
import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile_MembersInjector;
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleModule;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.ChoosePeopleProvide_ProvideChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter.ChoosePeoplePresenter_Factory;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.ChoosePeopleFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatModule;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.home_chat.HomeChatProvide_ProvideHomeChatFragment;
import app.deli.com.snapble.ui.main_chat.home_chat.contract.HomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter;
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment;
import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatModule;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.new_chat.NewChatProvide_ProvideNewChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.contract.NewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter;
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView;
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment;
import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the object graph. Every fragment subcomponent below reads the AppModule and the
 * PreferenceHelper provider through DaggerAppComponent.this. A null provider here would only
 * surface as a NullPointerException when a fragment is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * get() is called on every contract build and on the home chat field, never cached here. Whether
   * fragments share one PreferenceHelper therefore depends on how this provider is scoped.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  private AppModule appModule;

  /**
   * Fragment subcomponents are inner classes so they can call
   * MainActivitySubcomponentImpl.this.getAppApiHelper(). Every contract takes its API helper from
   * this activity-level graph, not from its own fragment module.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {

    /**
     * The fragment must reach seedInstance before build() is called. The module is optional.
     */
    private final class ChoosePeopleFragmentSubcomponentBuilder extends ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent.Builder {
      private ChoosePeopleModule choosePeopleModule;

      private ChoosePeopleFragment seedInstance;

      @Override
      public ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent build(
          ) {
        // An unset module falls back to a default instance. Callers supply one only to replace it.
        if (choosePeopleModule == null) {
          choosePeopleModule = new ChoosePeopleModule();
        }
        // Throws if seedInstance was never called, so a subcomponent always has its fragment.
        Preconditions.checkBuilderRequirement(seedInstance, ChoosePeopleFragment.class);
        return new ChoosePeopleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChoosePeopleFragment arg0) {
        // Null is rejected at seeding time, so a null fragment fails here rather than inside
        // build().
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class ChoosePeopleFragmentSubcomponentImpl implements ChoosePeopleProvide_ProvideChoosePeopleFragment.ChoosePeopleFragmentSubcomponent {

      /**
       * Nothing caches the presenter, so each call resolves a new chain. The scheduler and
       * composite disposable come straight from AppModule's provide methods.
       */
      private ChoosePeoplePresenter<IChoosePeopleView, IChoosePeopleContract> getChoosePeoplePresenterOfIChoosePeopleViewAndIChoosePeopleContract(
          ) {
        return ChoosePeoplePresenter_Factory.newChoosePeoplePresenter(getIChoosePeopleContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(ChoosePeopleFragment arg0) {
        injectChoosePeopleFragment(arg0);
      }

      private ChoosePeopleFragment injectChoosePeopleFragment(
          ChoosePeopleFragment instance) {
        ChoosePeopleFragment_MembersInjector.injectPresenter(instance, getChoosePeoplePresenterOfIChoosePeopleViewAndIChoosePeopleContract());
        return instance;
      }
    }

    private final class NewChatFragmentSubcomponentBuilder extends NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent.Builder {
      private NewChatModule newChatModule;

      private NewChatFragment seedInstance;

      @Override
      public NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent build() {
        // Same default-module rule as the other builders. The module must exist before the
        // constructor copies it.
        if (newChatModule == null) {
          newChatModule = new NewChatModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, NewChatFragment.class);
        return new NewChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NewChatFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class NewChatFragmentSubcomponentImpl implements NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent {
      private NewChatModule newChatModule;

      /**
       * Only build() calls this, and build() has already filled in the module, so newChatModule is
       * never null here.
       */
      private NewChatFragmentSubcomponentImpl(NewChatFragmentSubcomponentBuilder builder) {
        this.newChatModule = builder.newChatModule;
      }

      /**
       * Builds a new contract on every call, pairing the current PreferenceHelper with the
       * activity's API helper.
       */
      private NewChatContract getNewChatContract() {
        return new NewChatContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private INewChatContract getINewChatContract() {
        // The presenter gets whatever the module's provide method returns for this contract. It
        // sees it only as INewChatContract.
        return NewChatModule_ProvideNewChatContract$app_snapbleReleaseFactory.proxyProvideNewChatContract$app_snapbleRelease(newChatModule, getNewChatContract());
      }

      private NewChatPresenter<INewChatView, INewChatContract> getNewChatPresenterOfINewChatViewAndINewChatContract(
          ) {
        // Arguments are evaluated left to right: the contract chain first, then the scheduler
        // provider, then the composite disposable. A failure in the contract chain stops before
        // AppModule is consulted.
        return NewChatPresenter_Factory.newNewChatPresenter(getINewChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(NewChatFragment arg0) {
        injectNewChatFragment(arg0);
      }

      /**
       * Returns the same instance it received. inject() ignores the return value.
       */
      private NewChatFragment injectNewChatFragment(NewChatFragment instance) {
        NewChatFragment_MembersInjector.injectPresenter(instance, getNewChatPresenterOfINewChatViewAndINewChatContract());
        return instance;
      }
    }

    private final class HomeChatFragmentSubcomponentBuilder extends HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent.Builder {
      private HomeChatModule homeChatModule;

      private HomeChatFragment seedInstance;

      @Override
      public HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent build() {
        if (homeChatModule == null) {
          homeChatModule = new HomeChatModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, HomeChatFragment.class);
        return new HomeChatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeChatFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomeChatFragmentSubcomponentImpl implements HomeChatProvide_ProvideHomeChatFragment.HomeChatFragmentSubcomponent {
      private HomeChatModule homeChatModule;

      private HomeChatFragmentSubcomponentImpl(HomeChatFragmentSubcomponentBuilder builder) {
        // Copied from the builder after defaulting, so it is never null when created through
        // build().
        this.homeChatModule = builder.homeChatModule;
      }

      private HomeChatContract getHomeChatContract() {
        // New contract per call, as in the other chat fragments.
        return new HomeChatContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IHomeChatContract getIHomeChatContract() {
        return HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory.proxyProvideHomeChatContract$app_snapbleRelease(homeChatModule, getHomeChatContract());
      }

      private HomeChatPresenter<IHomeChatView, IHomeChatContract> getHomeChatPresenterOfIHomeChatViewAndIHomeChatContract(
          ) {
        return HomeChatPresenter_Factory.newHomeChatPresenter(getIHomeChatContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(HomeChatFragment arg0) {
        injectHomeChatFragment(arg0);
      }

      private HomeChatFragment injectHomeChatFragment(HomeChatFragment instance) {
        // The presenter must be injected before the field below, and each has its own
        // PreferenceHelper lookup.
        HomeChatFragment_MembersInjector.injectPresenter(instance, getHomeChatPresenterOfIHomeChatViewAndIHomeChatContract());
        // This is a second get() call, separate from the one inside the presenter's contract. The
        // field and the contract hold the same PreferenceHelper only if the provider returns a
        // shared instance.
        HomeChatFragment_MembersInjector.injectPreferenceHelper(instance, DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get());
        return instance;
      }
    }

    private final class EditorPhotoFragmentSubcomponentImpl implements EditorPhotoProvide_ProvideEditorPhotoFragment.EditorPhotoFragmentSubcomponent {
      private EditorPhotoModule editorPhotoModule;

      private EditorPhotoFragmentSubcomponentImpl(EditorPhotoFragmentSubcomponentBuilder builder) {
        this.editorPhotoModule = builder.editorPhotoModule;
      }

      /**
       * Same contract pairing as the chat fragments: current PreferenceHelper plus the activity's
       * API helper.
       */
      private EditorPhotoContact getEditorPhotoContact() {
        return new EditorPhotoContact(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IEditorPhotoContact getIEditorPhotoContact() {
        // The module's provide method stands between the concrete contract and anything typed as
        // IEditorPhotoContact.
        return EditorPhotoModule_ProvideEditorPhotoContact$app_snapbleReleaseFactory.proxyProvideEditorPhotoContact$app_snapbleRelease(editorPhotoModule, getEditorPhotoContact());
      }
    }

    private final class FrgAlbumDetailSubcomponentBuilder extends FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent.Builder {
      private FrgAlbumDetailModule frgAlbumDetailModule;

      private FrgAlbumDetail seedInstance;

      @Override
      public FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent build(
          ) {
        // Defaulting here matters more than elsewhere, because this module supplies both the
        // contract and the presenter.
        if (frgAlbumDetailModule == null) {
          frgAlbumDetailModule = new FrgAlbumDetailModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, FrgAlbumDetail.class);
        return new FrgAlbumDetailSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FrgAlbumDetail arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class FrgAlbumDetailSubcomponentImpl implements FrgAlbumDetailProvide_ProviderFrgAlbumDetail$app_snapbleRelease.FrgAlbumDetailSubcomponent {
      private FrgAlbumDetailModule frgAlbumDetailModule;

      private FrgAlbumDetailSubcomponentImpl(FrgAlbumDetailSubcomponentBuilder builder) {
        // Holds the module for both provide calls below, so the contract and the presenter always
        // go through the same module instance.
        this.frgAlbumDetailModule = builder.frgAlbumDetailModule;
      }

      private FrgAlbumDetailContract getFrgAlbumDetailContract() {
        // New contract per call. A single injection builds exactly one, inside the presenter
        // chain.
        return new FrgAlbumDetailContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IFrgAlbumDetailContract getIFrgAlbumDetailContract() {
        return FrgAlbumDetailModule_ProviderFrgAlbumDetailContract$app_snapbleReleaseFactory.proxyProviderFrgAlbumDetailContract$app_snapbleRelease(frgAlbumDetailModule, getFrgAlbumDetailContract());
      }

      /**
       * The concrete presenter is built here but never handed to the fragment directly. It goes
       * through the module method below first.
       */
      private FrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> getFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract(
          ) {
        return FrgAlbumDetailPresenter_Factory.newFrgAlbumDetailPresenter(getIFrgAlbumDetailContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      /**
       * Unlike the other fragments, album detail also routes its presenter through its module. The
       * fragment field receives the module's IFrgAlbumDetailPresenter, which may differ from the
       * concrete presenter built above.
       */
      private IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> getIFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract(
          ) {
        return FrgAlbumDetailModule_ProviderFrgAlbumDetailPresenter$app_snapbleReleaseFactory.proxyProviderFrgAlbumDetailPresenter$app_snapbleRelease(frgAlbumDetailModule, getFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract());
      }

      @Override
      public void inject(FrgAlbumDetail arg0) {
        injectFrgAlbumDetail(arg0);
      }

      private FrgAlbumDetail injectFrgAlbumDetail(FrgAlbumDetail instance) {
        // The injected presenter is the module's result, not the raw FrgAlbumDetailPresenter.
        FrgAlbumDetail_MembersInjector.injectPresenter(instance, getIFrgAlbumDetailPresenterOfIFrgAlbumDetailViewAndIFrgAlbumDetailContract());
        return instance;
      }
    }

    private final class FrgOtherProfileSubcomponentBuilder extends FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent.Builder {
      private FrgOtherProfileModule frgOtherProfileModule;

      private FrgOtherProfile seedInstance;

      @Override
      public FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent build(
          ) {
        // Same default-module rule. Only the contract, not the presenter, passes through this
        // module.
        if (frgOtherProfileModule == null) {
          frgOtherProfileModule = new FrgOtherProfileModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, FrgOtherProfile.class);
        return new FrgOtherProfileSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FrgOtherProfile arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class FrgOtherProfileSubcomponentImpl implements FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent {
      private FrgOtherProfileModule frgOtherProfileModule;

      private FrgOtherProfileSubcomponentImpl(FrgOtherProfileSubcomponentBuilder builder) {
        // Never null when created through build(), which fills in the default first.
        this.frgOtherProfileModule = builder.frgOtherProfileModule;
      }

      private FrgOtherProfileContract getFrgOtherProfileContract() {
        // New contract per call, holding the current PreferenceHelper and the activity's API
        // helper.
        return new FrgOtherProfileContract(DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IFrgOtherProfileContract getIFrgOtherProfileContract() {
        // The presenter sees only the IFrgOtherProfileContract returned by the module.
        return FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory.proxyProvideFrgOtherProfileContract$app_snapbleRelease(frgOtherProfileModule, getFrgOtherProfileContract());
      }

      private FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> getFrgOtherProfilePresenterOfIFrgOtherProfileViewAndIFrgOtherProfileContract(
          ) {
        // The concrete FrgOtherProfilePresenter is injected as-is. No module step wraps it, unlike
        // album detail.
        return FrgOtherProfilePresenter_Factory.newFrgOtherProfilePresenter(getIFrgOtherProfileContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(FrgOtherProfile arg0) {
        injectFrgOtherProfile(arg0);
      }

      private FrgOtherProfile injectFrgOtherProfile(FrgOtherProfile instance) {
        // This is the only member set on this fragment. A new chain of contract and presenter is
        // built for each inject() call.
        FrgOtherProfile_MembersInjector.injectPresenter(instance, getFrgOtherProfilePresenterOfIFrgOtherProfileViewAndIFrgOtherProfileContract());
        return instance;
      }
    }
  }
}
