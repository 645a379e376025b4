/*
 * Sets the presenter field of a FrgShareFromOutside instance from a Dagger provider, so the
 * fragment receives its presenter by field injection rather than through its constructor.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view;

import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract;
import app.deli.com.snapble.ui.main.frg_share_from_outside.presenter.IFrgShareFromOutsidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgShareFromOutside_MembersInjector implements MembersInjector<FrgShareFromOutside> {
  /**
   * This provider is queried once per injectMembers call; whether each call yields a new presenter
   * or a shared one depends on how the provider is bound.
   */
  private final Provider<IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>>
      presenterProvider;

  public FrgShareFromOutside_MembersInjector(
      Provider<IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgShareFromOutside> create(
      Provider<IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>>
          presenterProvider) {
    return new FrgShareFromOutside_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgShareFromOutside instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so callers that already hold a presenter can assign it without a provider; it writes
   * the field unconditionally, and a null argument is stored as null.
   */
  public static void injectPresenter(
      FrgShareFromOutside instance,
      IFrgShareFromOutsidePresenter<IFrgShareFromOutsideView, IFrgShareFromOutsideContract>
          presenter) {
    instance.presenter = presenter;
  }
}
