package app.deli.com.snapble.di.component;

import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoModule;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_register_info.RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.contract.RegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView;
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment;
import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarModule;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.RegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter_Factory;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment_MembersInjector;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundModule;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeModule;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.personal_home.PersonalHomeProvide_ProvidePersonHomeFragment;
import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.contract.PersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter;
import app.deli.com.snapble.ui.main.personal_home.presenter.PersonalHomePresenter_Factory;
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView;
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment;
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment_MembersInjector;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerModule;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.share_partner.SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.contract.SharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter;
import app.deli.com.snapble.ui.main.share_partner.presenter.SharePartnerPresenter_Factory;
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView;
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment;
import app.deli.com.snapble.ui.main.share_partner.view.SharePartnerFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManageModule;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main_chat.chat_manager.ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease;
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.ChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter_Factory;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment_MembersInjector;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds the application-wide module and the preference helper provider, which
 * the activity and fragment subcomponents below read through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by every fragment subcomponent to create scheduler providers and composite disposables.
   * It must be non-null before any presenter is built, because the provide calls are made on this
   * instance.
   */
  private AppModule appModule;

  /**
   * Shared by all fragment subcomponents; get() is called once for every contract they build,
   * which is once per presenter.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * Subcomponent for the main activity that creates the per-fragment subcomponents. The nested
   * classes reach appModule, the preference provider and getAppApiHelper through the enclosing
   * instances rather than holding their own copies.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * Builder for the background fragment subcomponent. It follows the same rules as the other
     * builders: the seed is required and must be non-null, and the module is defaulted when
     * absent.
     */
    private final class RegisterSelectBackgroundFragmentSubcomponentBuilder
        extends RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.Builder {
      private RegisterSelectBackgroundFragment seedInstance;

      private RegisterSelectBackgroundModule registerSelectBackgroundModule;

      @Override
      public RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent build() {
        // An unset module is replaced with a fresh default instance, so callers never have to
        // supply one, and a module set on the builder is kept as given.
        if (registerSelectBackgroundModule == null) {
          this.registerSelectBackgroundModule = new RegisterSelectBackgroundModule();
        }
        // The fragment must have been seeded before build is called; if it was not, Dagger's
        // precondition throws IllegalStateException naming RegisterSelectBackgroundFragment. The
        // module default above is created first, so a missing seed fails after that step.
        Preconditions.checkBuilderRequirement(seedInstance, RegisterSelectBackgroundFragment.class);
        return new RegisterSelectBackgroundFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterSelectBackgroundFragment arg0) {
        // Null is rejected at seeding time, so the failure points at the caller that seeded rather
        // than at build.
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Subcomponent for the avatar fragment. It holds only its module, and builds a fresh contract
     * and presenter on each inject.
     */
    private final class RegisterSelectAvatarFragmentSubcomponentImpl
        implements RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent {
      private RegisterSelectAvatarModule registerSelectAvatarModule;

      /**
       * Only the module is copied from the builder; the seeded fragment is checked in build but
       * not kept by this subcomponent. The builder must therefore have run build, which fills in
       * the module, before this constructor is reached.
       */
      private RegisterSelectAvatarFragmentSubcomponentImpl(
          RegisterSelectAvatarFragmentSubcomponentBuilder builder) {

        this.registerSelectAvatarModule = builder.registerSelectAvatarModule;
      }

      /**
       * A new contract is built on each call. The preference helper comes from the component-level
       * provider and the API helper from the enclosing activity subcomponent, so whether those are
       * shared depends on that provider and on getAppApiHelper, not on this class.
       */
      private RegisterSelectAvatarContract getRegisterSelectAvatarContract() {
        return new RegisterSelectAvatarContract(
            providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      /**
       * The concrete contract is passed to the module's provide method together with the module
       * fixed when the builder ran, and comes back typed as the interface the presenter takes.
       */
      private IRegisterSelectAvatarContract getIRegisterSelectAvatarContract() {
        return RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory
            .proxyProvideRegisterSelectAvatarContract$app_snapbleRelease(
                registerSelectAvatarModule, getRegisterSelectAvatarContract());
      }

      private RegisterSelectAvatarPresenter<
              IRegisterSelectAvatarView, IRegisterSelectAvatarContract>
          getRegisterSelectAvatarPresenterOfIRegisterSelectAvatarViewAndIRegisterSelectAvatarContract() {
        // Every call builds a new presenter from a new contract, a new scheduler provider and a
        // new composite disposable taken from appModule. Two injections of the same fragment
        // therefore never share a presenter or its disposables, and adding caching here would
        // change that.
        return RegisterSelectAvatarPresenter_Factory.newRegisterSelectAvatarPresenter(
            getIRegisterSelectAvatarContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      /**
       * This is the only entry point. Each call hands the fragment a newly built presenter, so
       * injecting the same fragment twice gives it a second, separate presenter.
       */
      @Override
      public void inject(RegisterSelectAvatarFragment arg0) {
        injectRegisterSelectAvatarFragment(arg0);
      }

      /**
       * Sets the presenter on the given fragment and returns that same instance; inject ignores
       * the returned value.
       */
      private RegisterSelectAvatarFragment injectRegisterSelectAvatarFragment(
          RegisterSelectAvatarFragment instance) {
        RegisterSelectAvatarFragment_MembersInjector.injectPresenter(
            instance,
            getRegisterSelectAvatarPresenterOfIRegisterSelectAvatarViewAndIRegisterSelectAvatarContract());
        return instance;
      }
    }

    /**
     * Follows the same rules as the other builders: the seed is required and must be non-null, and
     * the module is defaulted when absent.
     */
    private final class RegisterSelectAvatarFragmentSubcomponentBuilder
        extends RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent.Builder {
      private RegisterSelectAvatarFragment seedInstance;

      private RegisterSelectAvatarModule registerSelectAvatarModule;

      @Override
      public RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent build() {
        if (registerSelectAvatarModule == null) {
          this.registerSelectAvatarModule = new RegisterSelectAvatarModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, RegisterSelectAvatarFragment.class);
        return new RegisterSelectAvatarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterSelectAvatarFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Subcomponent for the update-info fragment. It holds only its module and builds a fresh
     * contract and presenter on each inject.
     */
    private final class RegisterUpdateInfoFragmentSubcomponentImpl
        implements RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent {
      private RegisterUpdateInfoModule registerUpdateInfoModule;

      private RegisterUpdateInfoFragmentSubcomponentImpl(
          RegisterUpdateInfoFragmentSubcomponentBuilder builder) {

        this.registerUpdateInfoModule = builder.registerUpdateInfoModule;
      }

      private RegisterUpdateInfoContract getRegisterUpdateInfoContract() {
        return new RegisterUpdateInfoContract(
            providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IRegisterUpdateInfoContract getIRegisterUpdateInfoContract() {
        return RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory
            .proxyProvideRegisterUpdateInfoContract$app_snapbleRelease(
                registerUpdateInfoModule, getRegisterUpdateInfoContract());
      }

      private RegisterUpdateInfoPresenter<
              IRegisterUpdateInfoView, IRegisterUpdateInfoContract>
          getRegisterUpdateInfoPresenterOfIRegisterUpdateInfoViewAndIRegisterUpdateInfoContract() {
        // Same construction as the avatar presenter: a new contract, scheduler provider and
        // composite disposable on every call.
        return RegisterUpdateInfoPresenter_Factory.newRegisterUpdateInfoPresenter(
            getIRegisterUpdateInfoContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(RegisterUpdateInfoFragment arg0) {
        injectRegisterUpdateInfoFragment(arg0);
      }

      private RegisterUpdateInfoFragment injectRegisterUpdateInfoFragment(
          RegisterUpdateInfoFragment instance) {
        RegisterUpdateInfoFragment_MembersInjector.injectPresenter(
            instance,
            getRegisterUpdateInfoPresenterOfIRegisterUpdateInfoViewAndIRegisterUpdateInfoContract());
        return instance;
      }
    }

    /**
     * The seed is required and must be non-null, and the module is defaulted when absent.
     */
    private final class RegisterUpdateInfoFragmentSubcomponentBuilder
        extends RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent.Builder {
      private RegisterUpdateInfoFragment seedInstance;

      private RegisterUpdateInfoModule registerUpdateInfoModule;

      @Override
      public RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent build() {
        if (registerUpdateInfoModule == null) {
          this.registerUpdateInfoModule = new RegisterUpdateInfoModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, RegisterUpdateInfoFragment.class);
        return new RegisterUpdateInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterUpdateInfoFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Subcomponent for the personal home fragment. It holds only its module and builds a fresh
     * contract and presenter on each inject.
     */
    private final class PersonalHomeFragmentSubcomponentImpl
        implements PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent {
      private PersonalHomeModule personalHomeModule;

      private PersonalHomeFragmentSubcomponentImpl(
          PersonalHomeFragmentSubcomponentBuilder builder) {

        this.personalHomeModule = builder.personalHomeModule;
      }

      private PersonalHomeContract getPersonalHomeContract() {
        return new PersonalHomeContract(
            providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IPersonalHomeContract getIPersonalHomeContract() {
        return PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory
            .proxyProvidePersonHomeContract$app_snapbleRelease(
                personalHomeModule, getPersonalHomeContract());
      }

      private PersonalHomePresenter<IPersonalHomeView, IPersonalHomeContract>
          getPersonalHomePresenterOfIPersonalHomeViewAndIPersonalHomeContract() {
        // Same construction as the other presenters: nothing is reused between calls.
        return PersonalHomePresenter_Factory.newPersonalHomePresenter(
            getIPersonalHomeContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(PersonalHomeFragment arg0) {
        injectPersonalHomeFragment(arg0);
      }

      private PersonalHomeFragment injectPersonalHomeFragment(PersonalHomeFragment instance) {
        PersonalHomeFragment_MembersInjector.injectPresenter(
            instance, getPersonalHomePresenterOfIPersonalHomeViewAndIPersonalHomeContract());
        return instance;
      }
    }

    /**
     * The seed is required and must be non-null, and the module is defaulted when absent.
     */
    private final class PersonalHomeFragmentSubcomponentBuilder
        extends PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent.Builder {
      private PersonalHomeFragment seedInstance;

      private PersonalHomeModule personalHomeModule;

      @Override
      public PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent build() {
        if (personalHomeModule == null) {
          this.personalHomeModule = new PersonalHomeModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, PersonalHomeFragment.class);
        return new PersonalHomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PersonalHomeFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Subcomponent for the chat manager fragment. It holds only its module and builds a fresh
     * contract and presenter on each inject.
     */
    private final class ChatManagerFragmentSubcomponentImpl
        implements ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent {
      private ChatManageModule chatManageModule;

      private ChatManagerFragmentSubcomponentImpl(
          ChatManagerFragmentSubcomponentBuilder builder) {

        this.chatManageModule = builder.chatManageModule;
      }

      private ChatManagerContract getChatManagerContract() {
        return new ChatManagerContract(
            providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private IChatManagerContract getIChatManagerContract() {
        return ChatManageModule_ProvideChatManagerContract$app_snapbleReleaseFactory
            .proxyProvideChatManagerContract$app_snapbleRelease(
                chatManageModule, getChatManagerContract());
      }

      private ChatMangerPresenter<IChatManagerView, IChatManagerContract>
          getChatMangerPresenterOfIChatManagerViewAndIChatManagerContract() {
        // Same construction as the other presenters: nothing is reused between calls.
        return ChatMangerPresenter_Factory.newChatMangerPresenter(
            getIChatManagerContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(ChatManagerFragment arg0) {
        injectChatManagerFragment(arg0);
      }

      private ChatManagerFragment injectChatManagerFragment(ChatManagerFragment instance) {
        ChatManagerFragment_MembersInjector.injectPresenter(
            instance, getChatMangerPresenterOfIChatManagerViewAndIChatManagerContract());
        return instance;
      }
    }

    /**
     * The seed is required and must be non-null, and the module is defaulted when absent.
     */
    private final class ChatManagerFragmentSubcomponentBuilder
        extends ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.Builder {
      private ChatManagerFragment seedInstance;

      private ChatManageModule chatManageModule;

      @Override
      public ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent build() {
        if (chatManageModule == null) {
          this.chatManageModule = new ChatManageModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, ChatManagerFragment.class);
        return new ChatManagerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChatManagerFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Subcomponent for the share partner fragment. It holds only its module and builds a fresh
     * contract and presenter on each inject.
     */
    private final class SharePartnerFragmentSubcomponentImpl
        implements SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent {
      private SharePartnerModule sharePartnerModule;

      private SharePartnerFragmentSubcomponentImpl(
          SharePartnerFragmentSubcomponentBuilder builder) {

        this.sharePartnerModule = builder.sharePartnerModule;
      }

      private SharePartnerContract getSharePartnerContract() {
        return new SharePartnerContract(
            providePrefHelper$app_snapbleReleaseProvider.get(),
            MainActivitySubcomponentImpl.this.getAppApiHelper());
      }

      private ISharePartnerContract getISharePartnerContract() {
        return SharePartnerModule_ProvideSharePartnerContract$app_snapbleReleaseFactory
            .proxyProvideSharePartnerContract$app_snapbleRelease(
                sharePartnerModule, getSharePartnerContract());
      }

      private SharePartnerPresenter<ISharePartnerView, ISharePartnerContract>
          getSharePartnerPresenterOfISharePartnerViewAndISharePartnerContract() {
        // Same construction as the other presenters: nothing is reused between calls.
        return SharePartnerPresenter_Factory.newSharePartnerPresenter(
            getISharePartnerContract(),
            AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory
                .proxyProvideSchedulerProvider$app_snapbleRelease(appModule),
            AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory
                .proxyProvideCompositeDisposable$app_snapbleRelease(appModule));
      }

      @Override
      public void inject(SharePartnerFragment arg0) {
        injectSharePartnerFragment(arg0);
      }

      private SharePartnerFragment injectSharePartnerFragment(SharePartnerFragment instance) {
        SharePartnerFragment_MembersInjector.injectPresenter(
            instance, getSharePartnerPresenterOfISharePartnerViewAndISharePartnerContract());
        return instance;
      }
    }

    /**
     * The seed is required and must be non-null, and the module is defaulted when absent.
     */
    private final class SharePartnerFragmentSubcomponentBuilder
        extends SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent.Builder {
      private SharePartnerFragment seedInstance;

      private SharePartnerModule sharePartnerModule;

      @Override
      public SharePartnerProvide_ProvideSharePartnerFragment$app_snapbleRelease.SharePartnerFragmentSubcomponent build() {
        if (sharePartnerModule == null) {
          this.sharePartnerModule = new SharePartnerModule();
        }
        Preconditions.checkBuilderRequirement(seedInstance, SharePartnerFragment.class);
        return new SharePartnerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SharePartnerFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }
  }
}
