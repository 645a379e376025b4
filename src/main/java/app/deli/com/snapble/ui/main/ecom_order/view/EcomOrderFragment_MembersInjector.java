/*
 * Fills an EcomOrderFragment's presenter field. injectMembers takes one presenter from the
 * provider per call and passes it to injectPresenter, which writes the field directly. The field
 * holds nothing injected until injection has run on that fragment.
 */
package app.deli.com.snapble.ui.main.ecom_order.view;

import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcomOrderFragment_MembersInjector implements MembersInjector<EcomOrderFragment> {
  private final Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider;

  public EcomOrderFragment_MembersInjector(final Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(final EcomOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<EcomOrderFragment> create(final Provider<EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>> presenterProvider) {
    return new EcomOrderFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(final EcomOrderFragment instance,
      final EcomOrderPresenter<IEcomOrderView, IEcomOrderContract> presenter) {
    // Direct field assignment means the presenter field cannot be private, since this class writes
    // it from outside the fragment.
    instance.presenter = presenter;
  }
}
