/*
 * Sets the presenter field of a FrgTabs instance from a provider of the tabs presenter, so the
 * dependency injection framework can fill the field after the fragment exists.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.view;

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter.IFrgTabsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgTabs_MembersInjector implements MembersInjector<FrgTabs> {
  private final Provider<IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider;

  public FrgTabs_MembersInjector(
      Provider<IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgTabs> create(
      Provider<IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract>> presenterProvider) {
    return new FrgTabs_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgTabs instance) {
    // Calls the provider once per injection, so each injected fragment gets whatever instance the
    // provider yields for that call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgTabs instance,
      IFrgTabsPresenter<IFrgTabsView, IFrgTabsContract> presenter) {
    // Writes the field directly, so presenter must stay non-private and visible from this package.
    instance.presenter = presenter;
  }
}
