/*
 * Sets the presenter field of an EcomInfoFragment. injectMembers takes a presenter from the
 * provider and assigns it through the static injectPresenter, which can also be called directly
 * with a given presenter.
 */
package app.deli.com.snapble.ui.main.ecom_info.view;

import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcomInfoFragment_MembersInjector implements MembersInjector<EcomInfoFragment> {
  /**
   * Asked once per injectMembers call, so each injection gets whatever this provider returns at
   * that moment.
   */
  private final Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider;

  public EcomInfoFragment_MembersInjector(
      Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EcomInfoFragment> create(
      Provider<EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>> presenterProvider) {
    return new EcomInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EcomInfoFragment instance) {
    // The fragment's presenter field is only set once this runs, so code that reads it before
    // injection sees the field's prior value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EcomInfoFragment instance,
      EcomInfoPresenter<IEcomInfoView, IEcomInfoContract> presenter) {
    // This direct assignment compiles only while presenter in EcomInfoFragment is not private.
    instance.presenter = presenter;
  }
}
