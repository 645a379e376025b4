/*
 * Injects the presenter field of VerifyPhoneFragment. injectMembers asks presenterProvider for a
 * presenter and stores it through injectPresenter. The fragment therefore has a presenter from
 * this class only after injectMembers has run on it.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.view;

import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract;
import app.deli.com.snapble.ui.main.verify_phone_number.presenter.VerifyPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneFragment_MembersInjector implements MembersInjector<VerifyPhoneFragment> {
  private final Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider;

  public VerifyPhoneFragment_MembersInjector(
      Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyPhoneFragment> create(
      Provider<VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract>> presenterProvider) {
    return new VerifyPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneFragment instance) {
    // A fresh provider lookup happens on every injection, so injecting the same fragment twice
    // replaces its presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VerifyPhoneFragment instance,
      VerifyPhonePresenter<IVerifyPhoneView, IVerifyPhoneContract> presenter) {
    // This is a plain field assignment, so presenter must be visible to this class in the same
    // package rather than private.
    instance.presenter = presenter;
  }
}
