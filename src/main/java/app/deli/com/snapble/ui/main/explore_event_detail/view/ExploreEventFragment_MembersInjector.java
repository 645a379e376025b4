/*
 * Fills the presenter field of an ExploreEventFragment during injection, using a presenter
 * provider fixed to the IExploreEventView and IExploreEventContract type arguments.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view;

import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreEventFragment_MembersInjector implements MembersInjector<ExploreEventFragment> {
  private final Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider;

  public ExploreEventFragment_MembersInjector(Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreEventFragment> create(Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider) {
    return new ExploreEventFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreEventFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be accessible from this package.
   */
  public static void injectPresenter(ExploreEventFragment instance,
      ExploreEventPresenter<IExploreEventView, IExploreEventContract> presenter) {
    instance.presenter = presenter;
  }
}
