/*
 * Fills the presenter field of an already created EcommerceFragment. injectMembers takes one
 * presenter from the stored provider and hands it to the static injectPresenter, which assigns it
 * directly.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view;

import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcommerceFragment_MembersInjector implements MembersInjector<EcommerceFragment> {
  private final Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider;

  public EcommerceFragment_MembersInjector(
      Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EcommerceFragment> create(
      Provider<EcommercePresenter<IEcommerceView, IEcommerceContract>> presenterProvider) {
    return new EcommerceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EcommerceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EcommerceFragment instance,
      EcommercePresenter<IEcommerceView, IEcommerceContract> presenter) {
    // Direct assignment requires the fragment's presenter field to be visible to this class within
    // the same package, so making that field private would break this line.
    instance.presenter = presenter;
  }
}
