/*
 * Fills the presenter field of a SearchUserFragment from a Dagger provider: create wraps the
 * provider, and injectMembers asks it for a presenter on each call and hands it to
 * injectPresenter, which does the plain field write.
 */
package app.deli.com.snapble.ui.main.search_user.view;

import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract;
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider;

  public SearchUserFragment_MembersInjector(
      Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider) {
    return new SearchUserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    // Calls get() on every injection, and this class keeps no presenter of its own between calls.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchUserFragment instance,
      SearchUserPresenter<ISearchUserView, ISearchUserContract> presenter) {
    // Direct assignment needs presenter to be a non-private field reachable from this package.
    instance.presenter = presenter;
  }
}
