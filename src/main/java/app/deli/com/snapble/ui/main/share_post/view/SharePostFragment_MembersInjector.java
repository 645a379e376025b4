/*
 * Sets the presenter field of a SharePostFragment from a provider. injectMembers asks the provider
 * for a presenter on each call and hands it to the static injectPresenter. injectPresenter does
 * the plain field assignment and can also be called with a presenter built elsewhere.
 */
package app.deli.com.snapble.ui.main.share_post.view;

import app.deli.com.snapble.ui.main.share_post.interactor.ISharePostInteractor;
import app.deli.com.snapble.ui.main.share_post.presenter.SharePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePostFragment_MembersInjector implements MembersInjector<SharePostFragment> {
  private final Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider;

  public SharePostFragment_MembersInjector(
      Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharePostFragment> create(
      Provider<SharePostPresenter<ISharePostView, ISharePostInteractor>> presenterProvider) {
    return new SharePostFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharePostFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SharePostFragment instance,
      SharePostPresenter<ISharePostView, ISharePostInteractor> presenter) {
    // This is a direct field write from the same package, so the fragment's presenter field cannot
    // be private. Nothing here checks the value for null.
    instance.presenter = presenter;
  }
}
