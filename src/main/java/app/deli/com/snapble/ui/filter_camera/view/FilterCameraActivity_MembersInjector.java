/*
 * Puts a presenter into FilterCameraActivity after the activity exists, since Android, not Dagger,
 * constructs activities. injectMembers takes one presenter from presenterProvider and writes it
 * into the activity through injectPresenter.
 */
package app.deli.com.snapble.ui.filter_camera.view;

import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract;
import app.deli.com.snapble.ui.filter_camera.presenter.FilterCameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterCameraActivity_MembersInjector implements MembersInjector<FilterCameraActivity> {
  private final Provider<FilterCameraPresenter<IFilterCameraView, IFilterCameraContract>> presenterProvider;

  public FilterCameraActivity_MembersInjector(
      Provider<FilterCameraPresenter<IFilterCameraView, IFilterCameraContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterCameraActivity> create(
      Provider<FilterCameraPresenter<IFilterCameraView, IFilterCameraContract>> presenterProvider) {
    return new FilterCameraActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterCameraActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FilterCameraActivity instance,
      FilterCameraPresenter<IFilterCameraView, IFilterCameraContract> presenter) {
    // This is a direct field write, so presenter must stay non-private and visible from this
    // package. Injecting a second time replaces the first presenter.
    instance.presenter = presenter;
  }
}
