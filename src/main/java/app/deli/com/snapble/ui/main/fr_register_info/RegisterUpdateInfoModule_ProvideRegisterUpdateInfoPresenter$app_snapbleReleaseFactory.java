/*
 * Resolves the IRegisterUpdateInfoPresenter binding, typed for IRegisterUpdateInfoView and
 * IRegisterUpdateInfoContract, by passing a concrete RegisterUpdateInfoPresenter from its provider
 * through the module's provider method. Requests flow from get() to provideInstance and then to
 * the proxy, which invokes the module and checks the result. Every get() asks the provider again,
 * so whether presenters are reused depends on how that provider is bound.
 */
package app.deli.com.snapble.ui.main.fr_register_info;

import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.IRegisterUpdateInfoPresenter;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter;
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterUpdateInfoModule_ProvideRegisterUpdateInfoPresenter$app_snapbleReleaseFactory implements Factory<IRegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> {
  private final RegisterUpdateInfoModule module;

  /**
   * Yields the concrete presenter with the same view and contract type arguments as the exposed
   * interface, so the module method can return it without any type conversion.
   */
  private final Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider;

  public RegisterUpdateInfoModule_ProvideRegisterUpdateInfoPresenter$app_snapbleReleaseFactory(RegisterUpdateInfoModule module, Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IRegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract> get() {  
    return provideInstance(module, presenterProvider);
  }

  public static IRegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract> provideInstance(RegisterUpdateInfoModule module, Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider) {  
    // The provider is queried on every call, and nothing is stored between requests.
    return proxyProvideRegisterUpdateInfoPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static RegisterUpdateInfoModule_ProvideRegisterUpdateInfoPresenter$app_snapbleReleaseFactory create(RegisterUpdateInfoModule module, Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider) {  
    return new RegisterUpdateInfoModule_ProvideRegisterUpdateInfoPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IRegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract> proxyProvideRegisterUpdateInfoPresenter$app_snapbleRelease(RegisterUpdateInfoModule instance, RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract> presenter) {  
    // If the module method returns null, the call fails immediately with a NullPointerException
    // instead of passing null on to a consumer, because the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideRegisterUpdateInfoPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
