/*
 * Supplies the client-partner interactor interface by taking a ClientPartnerInteractor from its
 * provider and passing it to the module's provide method, then rejecting a null result. get()
 * delegates to the static provideInstance, which fetches the interactor once and calls the static
 * proxy. The constructor and create() only keep the module and provider.
 */
package app.deli.com.snapble.ui.client_partner;

import app.deli.com.snapble.ui.client_partner.interactor.ClientPartnerInteractor;
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory
    implements Factory<IClientPartnerInteractor> {
  private final ClientPartnerModule module;

  private final Provider<ClientPartnerInteractor> interactorProvider;

  public ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory(
      ClientPartnerModule module, Provider<ClientPartnerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IClientPartnerInteractor get() {
    // Nothing is stored, so each call fetches from the provider and invokes the module method
    // again.
    return provideInstance(module, interactorProvider);
  }

  public static IClientPartnerInteractor provideInstance(
      ClientPartnerModule module, Provider<ClientPartnerInteractor> interactorProvider) {
    return proxyProvideViewVideoInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory create(
      ClientPartnerModule module, Provider<ClientPartnerInteractor> interactorProvider) {
    return new ClientPartnerModule_ProvideViewVideoInteractor$app_snapbleReleaseFactory(module, interactorProvider);
  }

  /**
   * Proxies {@link ClientPartnerModule#provideViewVideoInteractor$app_snapbleRelease}
   */
  public static IClientPartnerInteractor proxyProvideViewVideoInteractor$app_snapbleRelease(
      ClientPartnerModule instance, ClientPartnerInteractor interactor) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideViewVideoInteractor$app_snapbleRelease(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
