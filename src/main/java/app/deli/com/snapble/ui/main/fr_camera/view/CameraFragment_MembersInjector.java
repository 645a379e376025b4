/*
 * Sets a CameraFragment's presenter field from a Provider: injectMembers asks the provider for one
 * presenter and hands it to injectPresenter, which assigns it directly. The static injectPresenter
 * can also be called on its own when a presenter is already in hand.
 */
package app.deli.com.snapble.ui.main.fr_camera.view;

import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor;
import app.deli.com.snapble.ui.main.fr_camera.presenter.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider;

  public CameraFragment_MembersInjector(Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraFragment> create(Provider<CameraPresenter<ICameraView, ICameraInteractor>> presenterProvider) {
    return new CameraFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // get() runs once per injection, and whether repeated calls return the same presenter is up to
    // the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CameraFragment instance, CameraPresenter<ICameraView, ICameraInteractor> presenter) {
    instance.presenter = presenter;
  }
}
