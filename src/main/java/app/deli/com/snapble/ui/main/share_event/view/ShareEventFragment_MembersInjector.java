/*
 * Sets the presenter field of a ShareEventFragment from a provider of
 * ShareEventPresenter<IShareEventView, IShareEventInteractor>. injectMembers fetches one presenter
 * per call and hands it to the static injectPresenter, which does the assignment.
 */
package app.deli.com.snapble.ui.main.share_event.view;

import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareEventFragment_MembersInjector
    implements MembersInjector<ShareEventFragment> {
  private final Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>>
      presenterProvider;

  public ShareEventFragment_MembersInjector(
      Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareEventFragment> create(
      Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>> presenterProvider) {
    return new ShareEventFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareEventFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ShareEventFragment instance,
      ShareEventPresenter<IShareEventView, IShareEventInteractor> presenter) {
    // Direct field write, so the fragment's presenter field must stay non-private and in this
    // package; any earlier value on the instance is replaced.
    instance.presenter = presenter;
  }
}
