/*
 * Sets the presenter field of an ExploreFragment from a stored provider: injectMembers asks the
 * provider for a presenter and hands it to the static injectPresenter, which assigns it directly.
 * The constructor and create only store the provider, so no presenter is obtained until injection
 * runs.
 */
package app.deli.com.snapble.ui.main.explore.view;

import app.deli.com.snapble.ui.main.explore.contract.IExploreContract;
import app.deli.com.snapble.ui.main.explore.presenter.ExplorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider;

  public ExploreFragment_MembersInjector(
      Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ExplorePresenter<IExploreView, IExploreContract>> presenterProvider) {
    return new ExploreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Calls get once per injection; whether the presenter is new or shared depends on the provider
    // passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExploreFragment instance,
      ExplorePresenter<IExploreView, IExploreContract> presenter) {
    instance.presenter = presenter;
  }
}
