/*
 * Injects a presenter into an existing FrgAlbumDetail. injectMembers takes one presenter from the
 * stored provider and hands it to the static injectPresenter, which assigns it to the fragment's
 * presenter field. Injection happens after construction, so fragment code that reads the field
 * before injectMembers runs does not see the injected presenter.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.view;

import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract;
import app.deli.com.snapble.ui.main.fr_album_detail.presenters.IFrgAlbumDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgAlbumDetail_MembersInjector implements MembersInjector<FrgAlbumDetail> {
  private final Provider<IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>>
      presenterProvider;

  public FrgAlbumDetail_MembersInjector(
      Provider<IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgAlbumDetail> create(
      Provider<IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract>>
          presenterProvider) {
    return new FrgAlbumDetail_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgAlbumDetail instance) {
    // Each call asks the provider again, so injecting the same fragment twice may assign a
    // different presenter, depending on the provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FrgAlbumDetail instance,
      IFrgAlbumDetailPresenter<IFrgAlbumDetailView, IFrgAlbumDetailContract> presenter) {
    // This is a direct field write, so the presenter field must not be private.
    instance.presenter = presenter;
  }
}
