/*
 * Supplies IRegisterSelectAvatarContract by passing a concrete RegisterSelectAvatarContract
 * through RegisterSelectAvatarModule. get calls provideInstance, which takes a contract from
 * contractProvider and passes it, together with the module, to the proxy method. That method
 * invokes the module's provide method and rejects a null result. The module instance is fixed at
 * construction and reused for every call.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar;

import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.RegisterSelectAvatarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory implements Factory<IRegisterSelectAvatarContract> {
  /**
   * The same module object serves every get on this factory.
   */
  private final RegisterSelectAvatarModule module;

  private final Provider<RegisterSelectAvatarContract> contractProvider;

  public RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory(
      RegisterSelectAvatarModule module, Provider<RegisterSelectAvatarContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IRegisterSelectAvatarContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IRegisterSelectAvatarContract provideInstance(RegisterSelectAvatarModule module,
      Provider<RegisterSelectAvatarContract> contractProvider) {
    // The contract is obtained before the module method runs and is its only argument.
    return proxyProvideRegisterSelectAvatarContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory create(
      RegisterSelectAvatarModule module, Provider<RegisterSelectAvatarContract> contractProvider) {
    return new RegisterSelectAvatarModule_ProvideRegisterSelectAvatarContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IRegisterSelectAvatarContract proxyProvideRegisterSelectAvatarContract$app_snapbleRelease(
      RegisterSelectAvatarModule instance, RegisterSelectAvatarContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands null to its caller.
    return Preconditions.checkNotNull(instance.provideRegisterSelectAvatarContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
