/*
 * Fills in the presenter of a RegisterSelectBackgroundFragment after the fragment already exists,
 * through Dagger's MembersInjector instead of a constructor. injectMembers takes one presenter
 * from the provider and writes it straight into the fragment's presenter field. That field
 * therefore must not be private.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.view;

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract;
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.RegisterSelectBackgroundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSelectBackgroundFragment_MembersInjector implements MembersInjector<RegisterSelectBackgroundFragment> {
  private final Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider;

  public RegisterSelectBackgroundFragment_MembersInjector(
      Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterSelectBackgroundFragment> create(
      Provider<RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract>> presenterProvider) {
    return new RegisterSelectBackgroundFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterSelectBackgroundFragment instance) {
    // Each call fetches a value from the provider again, so injecting the same fragment twice
    // replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegisterSelectBackgroundFragment instance,
      RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView, IRegisterSelectBackgroundContract> presenter) {
    // Assigns with no null check, so any value passed in is stored as is.
    instance.presenter = presenter;
  }
}
