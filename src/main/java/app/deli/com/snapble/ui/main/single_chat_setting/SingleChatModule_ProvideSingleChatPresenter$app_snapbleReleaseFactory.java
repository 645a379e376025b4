/*
 * Supplies the single-chat presenter as ISingleChatPresenter. get() takes a concrete
 * SingleChatPresenter from the provider, passes it through the module's provide method, and
 * returns the result after a null check. The static methods let callers skip the factory object
 * and give the module and provider directly.
 */
package app.deli.com.snapble.ui.main.single_chat_setting;

import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.ISingleChatPresenter;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter;
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleChatModule_ProvideSingleChatPresenter$app_snapbleReleaseFactory
    implements Factory<ISingleChatPresenter<ISingleChatView, ISingleChatContract>> {
  private final SingleChatModule module;

  /**
   * Yields the concrete presenter, typed with the interface view and contract, which the module
   * method then exposes as the ISingleChatPresenter binding.
   */
  private final Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>>
      presenterProvider;

  public SingleChatModule_ProvideSingleChatPresenter$app_snapbleReleaseFactory(
      SingleChatModule module,
      Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISingleChatPresenter<ISingleChatView, ISingleChatContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ISingleChatPresenter<ISingleChatView, ISingleChatContract> provideInstance(
      SingleChatModule module,
      Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>> presenterProvider) {
    // The order is fixed: the provider builds the presenter first, along with its own
    // dependencies, and only then does the module method run. An exception from either step leaves
    // get().
    return proxyProvideSingleChatPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static SingleChatModule_ProvideSingleChatPresenter$app_snapbleReleaseFactory create(
      SingleChatModule module,
      Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>> presenterProvider) {
    // Wraps the constructor and keeps only the two references, so the module instance given here
    // is the one whose provide method runs on each get().
    return new SingleChatModule_ProvideSingleChatPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static ISingleChatPresenter<ISingleChatView, ISingleChatContract>
      proxyProvideSingleChatPresenter$app_snapbleRelease(
          SingleChatModule instance, SingleChatPresenter<ISingleChatView, ISingleChatContract> presenter) {
    // Throws a NullPointerException if the module returns null, so get() yields either a presenter
    // or an exception.
    return Preconditions.checkNotNull(
        instance.provideSingleChatPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
