/*
 * Supplies the profile edit screen's IEditInfoContract by taking an EditInfoContract from its
 * provider and passing it through EditInfoModule's provide method. get calls provideInstance,
 * which resolves the provider and calls the proxy, and the proxy invokes the module and checks the
 * result, so the null check runs on every get.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info;

import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.EditInfoContract;
import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModule_ProvideEditInfoContract$app_snapbleReleaseFactory
    implements Factory<IEditInfoContract> {
  private final EditInfoModule module;

  private final Provider<EditInfoContract> contractProvider;

  public EditInfoModule_ProvideEditInfoContract$app_snapbleReleaseFactory(
      EditInfoModule module, Provider<EditInfoContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IEditInfoContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IEditInfoContract provideInstance(
      EditInfoModule module, Provider<EditInfoContract> contractProvider) {
    // The concrete contract is resolved first, so errors while building it are thrown from here,
    // before the module method is reached.
    return proxyProvideEditInfoContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static EditInfoModule_ProvideEditInfoContract$app_snapbleReleaseFactory create(
      EditInfoModule module, Provider<EditInfoContract> contractProvider) {
    return new EditInfoModule_ProvideEditInfoContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IEditInfoContract proxyProvideEditInfoContract$app_snapbleRelease(
      EditInfoModule instance, EditInfoContract contract) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideEditInfoContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
