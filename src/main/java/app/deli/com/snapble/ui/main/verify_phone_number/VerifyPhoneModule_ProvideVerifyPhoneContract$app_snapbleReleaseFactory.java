/*
 * Supplies the IVerifyPhoneContract binding by taking a VerifyPhoneContract from its provider and
 * passing it to the module's provideVerifyPhoneContract$app_snapbleRelease method, which decides
 * what is exposed. get() delegates to the static provideInstance, which calls the static proxy
 * method. The same path therefore serves both a factory instance and callers that already hold a
 * module and a contract. Each get() asks contractProvider for a contract, so whether callers share
 * one object depends on how that provider is scoped.
 */
package app.deli.com.snapble.ui.main.verify_phone_number;

import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract;
import app.deli.com.snapble.ui.main.verify_phone_number.contract.VerifyPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideVerifyPhoneContract$app_snapbleReleaseFactory implements Factory<IVerifyPhoneContract> {
  private final VerifyPhoneModule module;

  private final Provider<VerifyPhoneContract> contractProvider;

  public VerifyPhoneModule_ProvideVerifyPhoneContract$app_snapbleReleaseFactory(
      VerifyPhoneModule module, Provider<VerifyPhoneContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IVerifyPhoneContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IVerifyPhoneContract provideInstance(
      VerifyPhoneModule module, Provider<VerifyPhoneContract> contractProvider) {
    // The provider is queried here, on every call rather than at construction time, so a missing
    // or failing dependency surfaces only when the contract is first requested.
    return proxyProvideVerifyPhoneContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static VerifyPhoneModule_ProvideVerifyPhoneContract$app_snapbleReleaseFactory create(
      VerifyPhoneModule module, Provider<VerifyPhoneContract> contractProvider) {
    return new VerifyPhoneModule_ProvideVerifyPhoneContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IVerifyPhoneContract proxyProvideVerifyPhoneContract$app_snapbleRelease(
      VerifyPhoneModule instance, VerifyPhoneContract contract) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message. Null therefore never reaches an injection site expecting a non-null
    // IVerifyPhoneContract.
    return Preconditions.checkNotNull(
        instance.provideVerifyPhoneContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
