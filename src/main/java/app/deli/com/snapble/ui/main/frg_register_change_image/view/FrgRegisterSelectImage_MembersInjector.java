/*
 * Sets the presenter field on an existing FrgRegisterSelectImage rather than constructing the
 * view. injectMembers fetches one presenter from the stored provider and hands it to
 * injectPresenter, which assigns the field directly, so that field must stay non-private and
 * reachable from this package.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.view;

import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgRegisterSelectImage_MembersInjector implements MembersInjector<FrgRegisterSelectImage> {
  private final Provider<FrgRegisterSelectImagePresenter<
          IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>>
      presenterProvider;

  public FrgRegisterSelectImage_MembersInjector(
      Provider<FrgRegisterSelectImagePresenter<
              IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgRegisterSelectImage> create(
      Provider<FrgRegisterSelectImagePresenter<
              IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>>
          presenterProvider) {
    return new FrgRegisterSelectImage_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgRegisterSelectImage instance) {
    // The provider is asked anew on each injection; injecting the same view twice overwrites the
    // earlier presenter with whatever the provider returns now.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FrgRegisterSelectImage instance,
      FrgRegisterSelectImagePresenter<
              IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>
          presenter) {
    instance.presenter = presenter;
  }
}
