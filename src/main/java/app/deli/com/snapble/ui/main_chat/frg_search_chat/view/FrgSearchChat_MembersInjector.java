/*
 * Puts a presenter into the presenter field of a FrgSearchChat fragment after the fragment has
 * been created, instead of through its constructor, using a provider held by the injector.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat.view;

import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.FrgSearchChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgSearchChat_MembersInjector implements MembersInjector<FrgSearchChat> {
  private final Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
      presenterProvider;

  public FrgSearchChat_MembersInjector(
      Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgSearchChat> create(
      Provider<FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract>>
          presenterProvider) {
    return new FrgSearchChat_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgSearchChat instance) {
    // Each call fetches a presenter from the provider, so injecting the same fragment again
    // replaces its presenter with whatever the provider returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Callers that already have a presenter can assign it directly with this method; it writes the
   * field without checking for null.
   */
  public static void injectPresenter(
      FrgSearchChat instance,
      FrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract> presenter) {
    instance.presenter = presenter;
  }
}
