/*
 * Resolves the IRegisterUpdateInfoContract binding by taking a concrete RegisterUpdateInfoContract
 * from its provider and handing it to the module's provider method, which returns it as the
 * interface type. Requests flow from get() to provideInstance and then to the proxy, which is the
 * only place the module method is invoked. A null result is rejected with a NullPointerException
 * carrying the message shown, since the binding is not marked nullable.
 */
package app.deli.com.snapble.ui.main.fr_register_info;

import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.contract.RegisterUpdateInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory implements Factory<IRegisterUpdateInfoContract> {
  /**
   * Held so the module's non-static provider method can be called on each request.
   */
  private final RegisterUpdateInfoModule module;

  private final Provider<RegisterUpdateInfoContract> contractProvider;

  public RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory(RegisterUpdateInfoModule module, Provider<RegisterUpdateInfoContract> contractProvider) {  
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IRegisterUpdateInfoContract get() {  
    return provideInstance(module, contractProvider);
  }

  public static IRegisterUpdateInfoContract provideInstance(RegisterUpdateInfoModule module, Provider<RegisterUpdateInfoContract> contractProvider) {  
    // The concrete contract is fetched first and then passed through the module, so the module
    // decides which object is actually exposed.
    return proxyProvideRegisterUpdateInfoContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory create(RegisterUpdateInfoModule module, Provider<RegisterUpdateInfoContract> contractProvider) {  
    return new RegisterUpdateInfoModule_ProvideRegisterUpdateInfoContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IRegisterUpdateInfoContract proxyProvideRegisterUpdateInfoContract$app_snapbleRelease(RegisterUpdateInfoModule instance, RegisterUpdateInfoContract contract) {  
    return Preconditions.checkNotNull(instance.provideRegisterUpdateInfoContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
