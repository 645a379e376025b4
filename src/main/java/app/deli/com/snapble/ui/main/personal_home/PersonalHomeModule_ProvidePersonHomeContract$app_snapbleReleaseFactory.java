/*
 * Provides the IPersonalHomeContract binding. It takes a PersonalHomeContract from its provider
 * and passes it through the module's providePersonHomeContract$app_snapbleRelease method. The path
 * runs get(), then provideInstance, then the proxy method, which calls the module and rejects a
 * null result.
 */
package app.deli.com.snapble.ui.main.personal_home;

import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.contract.PersonalHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory
    implements Factory<IPersonalHomeContract> {
  /**
   * The same module object is reused for every get(). Any state the module keeps is shared across
   * all contracts it returns.
   */
  private final PersonalHomeModule module;

  private final Provider<PersonalHomeContract> contractProvider;

  public PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory(
      PersonalHomeModule module, Provider<PersonalHomeContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IPersonalHomeContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IPersonalHomeContract provideInstance(
      PersonalHomeModule module, Provider<PersonalHomeContract> contractProvider) {
    // A new concrete contract is requested on every call unless its provider is scoped.
    return proxyProvidePersonHomeContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory create(
      PersonalHomeModule module, Provider<PersonalHomeContract> contractProvider) {
    return new PersonalHomeModule_ProvidePersonHomeContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IPersonalHomeContract proxyProvidePersonHomeContract$app_snapbleRelease(
      PersonalHomeModule instance, PersonalHomeContract contract) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so consumers never receive a null contract.
    return Preconditions.checkNotNull(
        instance.providePersonHomeContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
