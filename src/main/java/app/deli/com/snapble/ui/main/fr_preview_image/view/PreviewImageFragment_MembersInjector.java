/*
 * Injects a PreviewImagePresenter into a PreviewImageFragment by writing it straight into the
 * fragment's presenter field. injectMembers asks the provider for a presenter on each call and
 * delegates to injectPresenter, which other code can also call with a presenter it already holds.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.view;

import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract;
import app.deli.com.snapble.ui.main.fr_preview_image.presenter.PreviewImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewImageFragment_MembersInjector
    implements MembersInjector<PreviewImageFragment> {
  private final Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>>
      presenterProvider;

  public PreviewImageFragment_MembersInjector(
      Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewImageFragment> create(
      Provider<PreviewImagePresenter<IPreviewImageView, IPreviewImageContract>> presenterProvider) {
    return new PreviewImageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreviewImageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PreviewImageFragment instance,
      PreviewImagePresenter<IPreviewImageView, IPreviewImageContract> presenter) {
    // A direct field write, so the fragment's presenter field must be visible from this package; a
    // null instance throws NullPointerException here.
    instance.presenter = presenter;
  }
}
