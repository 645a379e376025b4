/*
 * Sets the presenter field of a FrgGhostChat from a provider, so the field is filled from outside
 * rather than by the fragment's own constructor. injectMembers fetches one presenter per call and
 * delegates to the static injectPresenter, which also lets callers assign a presenter they already
 * have.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat.view;

import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract;
import app.deli.com.snapble.ui.main_chat.ghost_chat.presenter.FrgGhostChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgGhostChat_MembersInjector implements MembersInjector<FrgGhostChat> {
  private final Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> presenterProvider;

  public FrgGhostChat_MembersInjector(Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgGhostChat> create(Provider<FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract>> presenterProvider) {
    return new FrgGhostChat_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgGhostChat instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgGhostChat instance,
      FrgGhostChatPresenter<IFrgGhostChatView, IFrgGhostChatContract> presenter) {
    // This is a direct field write, so the presenter field must stay visible to this package.
    instance.presenter = presenter;
  }
}
