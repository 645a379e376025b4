/*
 * Supplies the IRegisterSelectBackgroundContract binding by passing a concrete
 * RegisterSelectBackgroundContract to a RegisterSelectBackgroundModule instance and returning what
 * that module gives back. get() calls provideInstance, which resolves the concrete contract from
 * its provider and passes it, together with the module, to the static proxy method. The proxy
 * invokes the module's provide method and rejects a null result, so get() never returns null. The
 * same module instance is kept for the factory's lifetime and reused on each call.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background;

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.RegisterSelectBackgroundContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundContract$app_snapbleReleaseFactory implements Factory<IRegisterSelectBackgroundContract> {
  /**
   * The module whose provide method is called on each request.
   */
  private final RegisterSelectBackgroundModule module;

  /**
   * Supplies the concrete contract that the module exposes under the interface type.
   */
  private final Provider<RegisterSelectBackgroundContract> contractProvider;

  public RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundContract$app_snapbleReleaseFactory(
      RegisterSelectBackgroundModule module,
      Provider<RegisterSelectBackgroundContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IRegisterSelectBackgroundContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IRegisterSelectBackgroundContract provideInstance(
      RegisterSelectBackgroundModule module,
      Provider<RegisterSelectBackgroundContract> contractProvider) {
    // The concrete contract is resolved fresh from its provider on each call before the module
    // sees it.
    return proxyProvideRegisterSelectBackgroundContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundContract$app_snapbleReleaseFactory create(
      RegisterSelectBackgroundModule module,
      Provider<RegisterSelectBackgroundContract> contractProvider) {
    return new RegisterSelectBackgroundModule_ProvideRegisterSelectBackgroundContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IRegisterSelectBackgroundContract proxyProvideRegisterSelectBackgroundContract$app_snapbleRelease(
      RegisterSelectBackgroundModule instance, RegisterSelectBackgroundContract contract) {
    // checkNotNull throws with the given message when the module method returns null, so a bad
    // binding fails at injection time instead of passing a null on to the consumer.
    return Preconditions.checkNotNull(instance.provideRegisterSelectBackgroundContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
