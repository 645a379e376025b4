/*
 * Sets SingleChatFragment's presenter field. injectMembers asks the stored provider for a
 * presenter and hands it to injectPresenter, which assigns it straight onto the fragment.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.view;

import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleChatFragment_MembersInjector
    implements MembersInjector<SingleChatFragment> {
  /**
   * Typed as the concrete SingleChatPresenter, not the ISingleChatPresenter that the module binds,
   * so the field is filled from this provider.
   */
  private final Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>>
      presenterProvider;

  public SingleChatFragment_MembersInjector(
      Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleChatFragment> create(
      Provider<SingleChatPresenter<ISingleChatView, ISingleChatContract>> presenterProvider) {
    return new SingleChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleChatFragment instance) {
    // The fragment must be injected before it uses presenter; until then the field holds null.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SingleChatFragment instance,
      SingleChatPresenter<ISingleChatView, ISingleChatContract> presenter) {
    instance.presenter = presenter;
  }
}
