/*
 * Supplies the search-chat presenter as its interface type, IFrgSearchChatPresenter with view and
 * contract type arguments. get() sends the module and provider to provideInstance. That method
 * takes one concrete FrgSearchChatPresenter from the provider and passes it to the module's
 * provide method, and the proxy method checks that the module did not return null. The module
 * reference is held for the factory's lifetime and reused on every call, while the presenter
 * provider is asked again on each get().
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat;

import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.FrgSearchChatPresenter;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.IFrgSearchChatPresenter;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.IFrgSearchChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both the binding type and the provider type fix the view and contract arguments to the interface
 * types IFrgSearchChatView and IFrgSearchChatContract, so only presenters with exactly those
 * arguments fit here.
 */
public final class FrgSearchChatModule_ProvideFrgSearchChatPresenter$app_snapbleReleaseFactory
    implements Factory<IFrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>> {
  private final FrgSearchChatModule module;
  private final Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
      presenterProvider;

  public FrgSearchChatModule_ProvideFrgSearchChatPresenter$app_snapbleReleaseFactory(
      FrgSearchChatModule module,
      Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract> get() {
    // Each call runs the full chain again, fetching from the provider, calling the module and
    // checking for null, so no presenter is cached here.
    return provideInstance(module, presenterProvider);
  }

  public static IFrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract> provideInstance(
      FrgSearchChatModule module,
      Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
          presenterProvider) {
    // The concrete presenter is resolved before the module is called, so any failure in building
    // it happens before the module method runs.
    return proxyProvideFrgSearchChatPresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static FrgSearchChatModule_ProvideFrgSearchChatPresenter$app_snapbleReleaseFactory create(
      FrgSearchChatModule module,
      Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
          presenterProvider) {
    return new FrgSearchChatModule_ProvideFrgSearchChatPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IFrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>
      proxyProvideFrgSearchChatPresenter$app_snapbleRelease(
          FrgSearchChatModule instance,
          FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract> presenter) {
    // If the module method returns null, a NullPointerException with this message is thrown rather
    // than handing null to the fragment.
    return Preconditions.checkNotNull(
        instance.provideFrgSearchChatPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
