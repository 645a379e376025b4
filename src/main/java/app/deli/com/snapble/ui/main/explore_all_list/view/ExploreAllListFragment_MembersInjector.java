/*
 * Fills the presenter field of an ExploreAllListFragment from a provider of the concrete
 * ExploreAllListPresenter. injectMembers fetches one presenter and passes it to the static
 * injectPresenter, which writes it to the field directly, so that field cannot be private.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view;

import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract;
import app.deli.com.snapble.ui.main.explore_all_list.presenter.ExploreAllListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreAllListFragment_MembersInjector
    implements MembersInjector<ExploreAllListFragment> {
  private final Provider<
          ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
      presenterProvider;

  public ExploreAllListFragment_MembersInjector(
      Provider<ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreAllListFragment> create(
      Provider<ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
          presenterProvider) {
    return new ExploreAllListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreAllListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ExploreAllListFragment instance,
      ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract> presenter) {
    // Overwrites any presenter already set, so injecting twice replaces the first one.
    instance.presenter = presenter;
  }
}
