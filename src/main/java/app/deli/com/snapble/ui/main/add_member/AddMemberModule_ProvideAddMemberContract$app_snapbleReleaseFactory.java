/*
 * Supplies the add-member feature's IAddMemberContract to Dagger. get() pulls a concrete
 * AddMemberContract from its provider, passes it to the module's provider method, and returns the
 * result only if it is not null. The static create and proxy methods let a component build this
 * factory, or call the module method directly without holding a factory.
 */
package app.deli.com.snapble.ui.main.add_member;

import app.deli.com.snapble.ui.main.add_member.contract.AddMemberContract;
import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMemberModule_ProvideAddMemberContract$app_snapbleReleaseFactory implements Factory<IAddMemberContract> {
  /**
   * Module whose provider method turns the concrete contract into the interface type; every get()
   * calls this same module instance.
   */
  private final AddMemberModule module;

  private final Provider<AddMemberContract> contractProvider;

  public AddMemberModule_ProvideAddMemberContract$app_snapbleReleaseFactory(AddMemberModule module,
      Provider<AddMemberContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IAddMemberContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IAddMemberContract provideInstance(
      AddMemberModule module, Provider<AddMemberContract> contractProvider) {
    // The provider is asked for a contract on each call, so this factory keeps no contract of its
    // own.
    return proxyProvideAddMemberContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static AddMemberModule_ProvideAddMemberContract$app_snapbleReleaseFactory create(
      AddMemberModule module, Provider<AddMemberContract> contractProvider) {
    return new AddMemberModule_ProvideAddMemberContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  /** Proxies {@link AddMemberModule#provideAddMemberContract$app_snapbleRelease} */
  public static IAddMemberContract proxyProvideAddMemberContract$app_snapbleRelease(
      AddMemberModule instance, AddMemberContract contract) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        instance.provideAddMemberContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
