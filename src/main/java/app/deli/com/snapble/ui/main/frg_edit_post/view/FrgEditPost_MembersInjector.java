/*
 * Fills the presenter field of an existing FrgEditPost from a provider. injectMembers fetches one
 * presenter per call and passes it to the static injectPresenter, which writes the field directly.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view;

import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract;
import app.deli.com.snapble.ui.main.frg_edit_post.presenter.FrgEditPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgEditPost_MembersInjector implements MembersInjector<FrgEditPost> {
  private final Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider;

  public FrgEditPost_MembersInjector(
      Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgEditPost> create(
      Provider<FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract>> presenterProvider) {
    return new FrgEditPost_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgEditPost instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgEditPost instance,
      FrgEditPostPresenter<IFrgEditPostView, IFrgEditPostContract> presenter) {
    // Overwrites any earlier value, so a second injectMembers call replaces the presenter with
    // another one from the provider.
    instance.presenter = presenter;
  }
}
