/*
 * Fills the presenter field of an EcomMyOrderFragment for Dagger. injectMembers pulls one
 * presenter from the stored provider and hands it to the static injectPresenter, which assigns the
 * field. A caller that already holds a presenter can call injectPresenter directly. The presenter
 * type is fixed to the interface pair IEcomMyOrderView and IEcomMyOrderContract.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view;

import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcomMyOrderFragment_MembersInjector implements
    MembersInjector<EcomMyOrderFragment> {
  private final Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider;

  public EcomMyOrderFragment_MembersInjector(
      Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EcomMyOrderFragment> create(
      Provider<EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>> presenterProvider) {
    return new EcomMyOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EcomMyOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EcomMyOrderFragment instance,
      EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> presenter) {
    // The field is written directly, so the fragment's presenter field must stay non-private and
    // visible within this package.
    instance.presenter = presenter;
  }
}
