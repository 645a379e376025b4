/*
 * Exposes a ProfileSettingPresenter under the IProfileSettingPresenter interface, both typed with
 * IProfileSettingView and IProfileSettingContract. get calls provideInstance, which takes one
 * concrete presenter from presenterProvider and passes it, together with the stored module, to the
 * module's provide method. The proxy method wraps that call in a null check, so a request for the
 * interface gets whatever object the module returns and never null. The proxy can also be called
 * directly with ready values.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting;

import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.IProfileSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.ProfileSettingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.IProfileSettingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSettingModule_ProvideProfileSettingPresenter$app_snapbleReleaseFactory implements Factory<IProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>> {
  private final ProfileSettingModule module;

  /**
   * Supplies the concrete presenter. Its generic arguments must match those of the interface
   * binding, or the call to the module would not compile.
   */
  private final Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>> presenterProvider;

  public ProfileSettingModule_ProvideProfileSettingPresenter$app_snapbleReleaseFactory(
      ProfileSettingModule module, Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IProfileSettingPresenter<IProfileSettingView, IProfileSettingContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IProfileSettingPresenter<IProfileSettingView, IProfileSettingContract> provideInstance(ProfileSettingModule module, Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>> presenterProvider) {
    // The provider is read on every call, so repeated get calls build separate presenters unless
    // the provider caches.
    return proxyProvideProfileSettingPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ProfileSettingModule_ProvideProfileSettingPresenter$app_snapbleReleaseFactory create(
      ProfileSettingModule module, Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>> presenterProvider) {
    return new ProfileSettingModule_ProvideProfileSettingPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IProfileSettingPresenter<IProfileSettingView, IProfileSettingContract> proxyProvideProfileSettingPresenter$app_snapbleRelease(ProfileSettingModule instance, ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract> presenter) {
    // A null from the module raises a NullPointerException with this message instead of returning
    // null.
    return Preconditions.checkNotNull(instance.provideProfileSettingPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
