/*
 * Fills the presenter field of a FrgEditImages instance during dependency injection. injectMembers
 * asks the stored provider for a presenter typed on the view and contract interfaces and writes it
 * through the static injectPresenter. Callers that build a presenter themselves can use
 * injectPresenter directly.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.view;

import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract;
import app.deli.com.snapble.ui.main.frg_edit_image.presenter.IFrgEditImagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgEditImages_MembersInjector implements MembersInjector<FrgEditImages> {
  private final Provider<IFrgEditImagesPresenter
      <IFrgEditImagesView, IFrgEditImagesContract>> presenterProvider;

  public FrgEditImages_MembersInjector(
      Provider<IFrgEditImagesPresenter
          <IFrgEditImagesView, IFrgEditImagesContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgEditImages> create(
      Provider<IFrgEditImagesPresenter
          <IFrgEditImagesView, IFrgEditImagesContract>> presenterProvider) {
    return new FrgEditImages_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgEditImages instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FrgEditImages instance,
      IFrgEditImagesPresenter<IFrgEditImagesView, IFrgEditImagesContract> presenter) {
    // The direct field write compiles only because presenter is not private in FrgEditImages, so
    // making that field private would break this line.
    instance.presenter = presenter;
  }
}
