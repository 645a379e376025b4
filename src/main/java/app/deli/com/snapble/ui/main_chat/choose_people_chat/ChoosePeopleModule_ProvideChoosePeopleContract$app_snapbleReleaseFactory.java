/*
 * Adapts ChoosePeopleModule's contract-providing method into a Dagger Factory for
 * IChoosePeopleContract. get() goes through provideInstance, which draws a concrete
 * ChoosePeopleContract from the stored provider and passes it, with the module, to the proxy
 * method. The proxy calls the module's method and rejects a null result. create builds the factory
 * from a module and a provider.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat;

import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.ChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory
    implements Factory<IChoosePeopleContract> {
  private final ChoosePeopleModule module;

  private final Provider<ChoosePeopleContract> contractProvider;

  public ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory(
      ChoosePeopleModule module, Provider<ChoosePeopleContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IChoosePeopleContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IChoosePeopleContract provideInstance(
      ChoosePeopleModule module, Provider<ChoosePeopleContract> contractProvider) {
    return proxyProvideChoosePeopleContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory create(
      ChoosePeopleModule module, Provider<ChoosePeopleContract> contractProvider) {
    return new ChoosePeopleModule_ProvideChoosePeopleContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IChoosePeopleContract proxyProvideChoosePeopleContract$app_snapbleRelease(
      ChoosePeopleModule instance, ChoosePeopleContract contract) {
    // The module method is not marked @Nullable, so a null return is treated as a wiring error.
    // checkNotNull throws a NullPointerException with this message instead of passing null on to
    // whoever asked for the contract.
    return Preconditions.checkNotNull(
        instance.provideChoosePeopleContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
