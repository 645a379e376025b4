/*
 * Supplies the IChatManagerPresenter binding for the chat manager screen, with the view and
 * contract types fixed to IChatManagerView and IChatManagerContract. get() asks presenterProvider
 * for a concrete ChatMangerPresenter, passes it to
 * ChatManageModule.provideChatManagerPresenter$app_snapbleRelease and returns the module's answer
 * typed as the interface. create() only records the module and provider, so nothing is built until
 * get() or provideInstance runs.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager;

import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.ChatMangerPresenter;
import app.deli.com.snapble.ui.main_chat.chat_manager.presenter.IChatManagerPresenter;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatManageModule_ProvideChatManagerPresenter$app_snapbleReleaseFactory implements Factory<IChatManagerPresenter<IChatManagerView, IChatManagerContract>> {
  private final ChatManageModule module;

  /**
   * This provider must yield a ChatMangerPresenter with exactly these type arguments. It is
   * queried once per get(), and its result is the module method's only input.
   */
  private final Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>> presenterProvider;

  public ChatManageModule_ProvideChatManagerPresenter$app_snapbleReleaseFactory(
      ChatManageModule module,
      Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IChatManagerPresenter<IChatManagerView, IChatManagerContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IChatManagerPresenter<IChatManagerView, IChatManagerContract> provideInstance(
      ChatManageModule module,
      Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>> presenterProvider) {
    return proxyProvideChatManagerPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ChatManageModule_ProvideChatManagerPresenter$app_snapbleReleaseFactory create(
      ChatManageModule module,
      Provider<ChatMangerPresenter<IChatManagerView, IChatManagerContract>> presenterProvider) {
    return new ChatManageModule_ProvideChatManagerPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /**
   * A null from the module method is stopped with a NullPointerException carrying the message
   * below, so injection never receives null.
   */
  public static IChatManagerPresenter<IChatManagerView, IChatManagerContract> proxyProvideChatManagerPresenter$app_snapbleRelease(
      ChatManageModule instance, ChatMangerPresenter<IChatManagerView, IChatManagerContract> presenter) {
    return Preconditions.checkNotNull(
        instance.provideChatManagerPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
