/*
 * Injects a RegisterSelectAvatarPresenter into a RegisterSelectAvatarFragment by writing the
 * fragment's presenter field. injectMembers fetches one presenter from the stored provider and
 * hands it to the static injectPresenter, which performs the assignment.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.view;

import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSelectAvatarFragment_MembersInjector implements MembersInjector<RegisterSelectAvatarFragment> {
  private final Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider;

  public RegisterSelectAvatarFragment_MembersInjector(
      Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterSelectAvatarFragment> create(
      Provider<RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>> presenterProvider) {
    return new RegisterSelectAvatarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterSelectAvatarFragment instance) {
    // The provider is read once per injection, so injecting the same fragment twice can replace
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegisterSelectAvatarFragment instance,
      RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract> presenter) {
    // Requires the presenter field to be non-private so it can be set from this package; any
    // presenter already set is overwritten.
    instance.presenter = presenter;
  }
}
