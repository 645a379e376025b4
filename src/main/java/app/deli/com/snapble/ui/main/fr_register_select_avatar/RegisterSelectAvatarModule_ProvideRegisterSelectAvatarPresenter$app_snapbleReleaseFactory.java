/*
 * Supplies the presenter interface type for the avatar-selection screen by passing a concrete
 * RegisterSelectAvatarPresenter through RegisterSelectAvatarModule. A call to get goes through
 * provideInstance, which takes one presenter from presenterProvider. It then reaches the proxy
 * method, which calls the module's provide method and throws if the result is null. Both type
 * arguments are pinned to IRegisterSelectAvatarView and IRegisterSelectAvatarContract, so the
 * concrete and interface presenter types line up.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar;

import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.IRegisterSelectAvatarPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterSelectAvatarModule_ProvideRegisterSelectAvatarPresenter$app_snapbleReleaseFactory implements Factory<IRegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> {
  /**
   * Fixed at construction and passed to every proxy call.
   */
  private final RegisterSelectAvatarModule module;

  /**
   * Provides the concrete class. Callers only see the interface type, after the module call.
   */
  private final Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider;

  public RegisterSelectAvatarModule_ProvideRegisterSelectAvatarPresenter$app_snapbleReleaseFactory(
      RegisterSelectAvatarModule module,
      Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IRegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IRegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract> provideInstance(
      RegisterSelectAvatarModule module,
      Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider) {
    // This method adds no caching. Whether each get yields a new presenter depends only on
    // presenterProvider.
    return proxyProvideRegisterSelectAvatarPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static RegisterSelectAvatarModule_ProvideRegisterSelectAvatarPresenter$app_snapbleReleaseFactory create(
      RegisterSelectAvatarModule module,
      Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider) {
    return new RegisterSelectAvatarModule_ProvideRegisterSelectAvatarPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IRegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract> proxyProvideRegisterSelectAvatarPresenter$app_snapbleRelease(
      RegisterSelectAvatarModule instance,
      RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract> presenter) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // null reaching the caller.
    return Preconditions.checkNotNull(instance.provideRegisterSelectAvatarPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
