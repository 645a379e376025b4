/*
 * Fills the presenter field of a LoadingFragment after the fragment already exists, since
 * fragments are created by the Android framework rather than by Dagger.
 */
package app.deli.com.snapble.ui.main.loading.view;

import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract;
import app.deli.com.snapble.ui.main.loading.presenter.LoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider;

  public LoadingFragment_MembersInjector(
      Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoadingFragment> create(
      Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider) {
    return new LoadingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LoadingFragment instance, LoadingPresenter<ILoadingView, ILoadingContract> presenter) {
    // Writes straight to the field, so presenter must be non-private and in this package, and the
    // fragment must not read it before injectMembers has run.
    instance.presenter = presenter;
  }
}
