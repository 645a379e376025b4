/*
 * Fills the presenter field of a RegisterUpdateInfoFragment that already exists. injectMembers
 * pulls one presenter from the provider and hands it to injectPresenter, which writes it straight
 * into the field. The fragment must therefore be constructed before injection runs.
 */
package app.deli.com.snapble.ui.main.fr_register_info.view;

import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract;
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUpdateInfoFragment_MembersInjector implements MembersInjector<RegisterUpdateInfoFragment> {
  private final Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider;

  public RegisterUpdateInfoFragment_MembersInjector(
      Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterUpdateInfoFragment> create(
      Provider<RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>> presenterProvider) {
    return new RegisterUpdateInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterUpdateInfoFragment instance) {
    // A presenter is fetched on each injection, so injecting the same fragment twice may replace
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegisterUpdateInfoFragment instance,
      RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract> presenter) {
    // A direct field write, so presenter must be accessible from this package. Any earlier value
    // is overwritten.
    instance.presenter = presenter;
  }
}
