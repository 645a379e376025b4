/*
 * Sets the presenter field of a SelectAdminFragment. injectMembers takes one presenter from the
 * stored provider and passes it to injectPresenter, which assigns it directly, while create and
 * the constructor only keep the provider.
 */
package app.deli.com.snapble.ui.main.select_admin.view;

import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAdminFragment_MembersInjector implements MembersInjector<SelectAdminFragment> {
  private final Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider;

  public SelectAdminFragment_MembersInjector(
      Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAdminFragment> create(
      Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider) {
    return new SelectAdminFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectAdminFragment instance) {
    // The provider is queried on every injection, so a fragment injected twice gets whatever the
    // provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectAdminFragment instance,
      SelectAdminPresenter<ISelectAdminView, ISelectAdminContract> presenter) {
    // Direct assignment needs presenter to be a non-private field visible from this package.
    instance.presenter = presenter;
  }
}
