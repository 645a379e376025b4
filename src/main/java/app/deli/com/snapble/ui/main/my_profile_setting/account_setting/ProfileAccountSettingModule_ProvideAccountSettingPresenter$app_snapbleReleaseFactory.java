/*
 * Supplies the IAccountSettingPresenter binding, typed over IProfileAccountSettingView and
 * IAccountSettingContract. It hands an AccountSettingPresenter from its provider to the module's
 * provideAccountSettingPresenter$app_snapbleRelease method. Control runs from get() to
 * provideInstance to the proxy method. The provider is asked for a concrete presenter, the module
 * maps it to the interface type, and Preconditions.checkNotNull turns a null result into a
 * NullPointerException. The module and provider passed in at construction are the only state, and
 * neither is reassigned.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting;

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.IAccountSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAccountSettingModule_ProvideAccountSettingPresenter$app_snapbleReleaseFactory implements Factory<IAccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>> {
  private final ProfileAccountSettingModule module;

  /**
   * The concrete presenter's type arguments must match the binding's exactly, because Provider
   * generics are invariant.
   */
  private final Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>> presenterProvider;

  public ProfileAccountSettingModule_ProvideAccountSettingPresenter$app_snapbleReleaseFactory(
      ProfileAccountSettingModule module,
      Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IAccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract> provideInstance(
      ProfileAccountSettingModule module,
      Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>> presenterProvider) {
    // Each get() asks the provider again, so whether the same presenter comes back depends on the
    // provider.
    return proxyProvideAccountSettingPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ProfileAccountSettingModule_ProvideAccountSettingPresenter$app_snapbleReleaseFactory create(
      ProfileAccountSettingModule module,
      Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>> presenterProvider) {
    // create only stores its arguments and resolves nothing, so no presenter is built until get()
    // is called.
    return new ProfileAccountSettingModule_ProvideAccountSettingPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IAccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract> proxyProvideAccountSettingPresenter$app_snapbleRelease(
      ProfileAccountSettingModule instance,
      AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract> presenter) {
    // A null from the module fails here, at provision time, rather than later inside the fragment.
    return Preconditions.checkNotNull(instance.provideAccountSettingPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
