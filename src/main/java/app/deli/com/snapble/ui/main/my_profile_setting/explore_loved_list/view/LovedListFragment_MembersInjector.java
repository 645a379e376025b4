/*
 * Injects a LovedListPresenter into a LovedListFragment by writing the fragment's presenter field
 * directly. That field must therefore stay visible to this package.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view;

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.LovedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LovedListFragment_MembersInjector implements MembersInjector<LovedListFragment> {
  private final Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider;

  public LovedListFragment_MembersInjector(
      Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LovedListFragment> create(
      Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider) {
    return new LovedListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Fetches a presenter from the provider on each call, so injecting the same fragment twice
   * replaces the earlier presenter.
   */
  @Override
  public void injectMembers(LovedListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(LovedListFragment instance,
      LovedListPresenter<ILovedListView, ILovedListContract> presenter) {
    instance.presenter = presenter;
  }
}
