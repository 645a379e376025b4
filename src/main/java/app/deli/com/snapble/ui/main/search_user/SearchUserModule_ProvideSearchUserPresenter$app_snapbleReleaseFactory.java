/*
 * Supplies SearchUserModule's ISearchUserPresenter binding, typed on ISearchUserView and
 * ISearchUserContract, from a concrete SearchUserPresenter held behind a Provider. Each get() runs
 * provideInstance, which fetches one presenter and passes it through the static proxy method to
 * the module's provide method. The proxy null-checks the module's result before returning it. The
 * module and provider references are set at construction and never change; create builds the same
 * factory through a static call.
 */
package app.deli.com.snapble.ui.main.search_user;

import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract;
import app.deli.com.snapble.ui.main.search_user.presenter.ISearchUserPresenter;
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter;
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_ProvideSearchUserPresenter$app_snapbleReleaseFactory implements Factory<ISearchUserPresenter<ISearchUserView, ISearchUserContract>> {
  private final SearchUserModule module;

  /**
   * Both type arguments are fixed, so the module method always receives a presenter parameterized
   * on ISearchUserView and ISearchUserContract.
   */
  private final Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider;

  public SearchUserModule_ProvideSearchUserPresenter$app_snapbleReleaseFactory(SearchUserModule module, Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISearchUserPresenter<ISearchUserView, ISearchUserContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ISearchUserPresenter<ISearchUserView, ISearchUserContract> provideInstance(SearchUserModule module, Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider) {
    return proxyProvideSearchUserPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static SearchUserModule_ProvideSearchUserPresenter$app_snapbleReleaseFactory create(SearchUserModule module, Provider<SearchUserPresenter<ISearchUserView, ISearchUserContract>> presenterProvider) {
    return new SearchUserModule_ProvideSearchUserPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static ISearchUserPresenter<ISearchUserView, ISearchUserContract> proxyProvideSearchUserPresenter$app_snapbleRelease(SearchUserModule instance, SearchUserPresenter<ISearchUserView, ISearchUserContract> presenter) {
    // A null result from the module raises a NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideSearchUserPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
