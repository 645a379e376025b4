/*
 * Supplies the client-partner presenter, typed by its view and interactor interfaces, by taking a
 * ClientPartnerPresenter from its provider and passing it through the module's provide method.
 * get() leads to the static provideInstance, which calls presenterProvider.get() once and hands
 * the presenter to the static proxy. The proxy calls the module and refuses a null result. The
 * module and provider are stored once in final fields by the constructor or by create().
 */
package app.deli.com.snapble.ui.client_partner;

import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor;
import app.deli.com.snapble.ui.client_partner.presenter.ClientPartnerPresenter;
import app.deli.com.snapble.ui.client_partner.presenter.IClientPartnerPresenter;
import app.deli.com.snapble.ui.client_partner.view.IClientPartnerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientPartnerModule_ProvideViewVideoPresenter$app_snapbleReleaseFactory
    implements Factory<IClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>> {
  private final ClientPartnerModule module;

  /**
   * Its type arguments are the same as those of the returned interface, so the provided presenter
   * fits the module method's parameter type.
   */
  private final Provider<ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>>
      presenterProvider;

  public ClientPartnerModule_ProvideViewVideoPresenter$app_snapbleReleaseFactory(
      ClientPartnerModule module,
      Provider<ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor> get() {
    // A new lookup and module call happen on every get(), since this factory keeps no result.
    return provideInstance(module, presenterProvider);
  }

  public static IClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>
      provideInstance(
          ClientPartnerModule module,
          Provider<ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>>
              presenterProvider) {
    return proxyProvideViewVideoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ClientPartnerModule_ProvideViewVideoPresenter$app_snapbleReleaseFactory
      create(
          ClientPartnerModule module,
          Provider<ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>>
              presenterProvider) {
    return new ClientPartnerModule_ProvideViewVideoPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  /**
   * Proxies {@link ClientPartnerModule#provideViewVideoPresenter$app_snapbleRelease}
   */
  public static IClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor>
      proxyProvideViewVideoPresenter$app_snapbleRelease(
          ClientPartnerModule instance,
          ClientPartnerPresenter<IClientPartnerView, IClientPartnerInteractor> presenter) {
    // A null from the module method causes NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideViewVideoPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
