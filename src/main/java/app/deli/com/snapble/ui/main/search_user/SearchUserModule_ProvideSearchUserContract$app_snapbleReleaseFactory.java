/*
 * Supplies SearchUserModule's ISearchUserContract binding by taking a SearchUserContract from a
 * Provider and passing it to the module's provide method. get() runs provideInstance, which
 * fetches the contract and calls the static proxy method; that method calls the module and rejects
 * a null result. The module and the provider are set at construction and shared by every call.
 */
package app.deli.com.snapble.ui.main.search_user;

import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract;
import app.deli.com.snapble.ui.main.search_user.contract.SearchUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory implements Factory<ISearchUserContract> {
  private final SearchUserModule module;

  private final Provider<SearchUserContract> contractProvider;

  public SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory(SearchUserModule module, Provider<SearchUserContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ISearchUserContract get() {
    return provideInstance(module, contractProvider);
  }

  public static ISearchUserContract provideInstance(SearchUserModule module, Provider<SearchUserContract> contractProvider) {
    return proxyProvideSearchUserContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory create(SearchUserModule module, Provider<SearchUserContract> contractProvider) {
    return new SearchUserModule_ProvideSearchUserContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static ISearchUserContract proxyProvideSearchUserContract$app_snapbleRelease(SearchUserModule instance, SearchUserContract contract) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a caller of get() never receives null.
    return Preconditions.checkNotNull(instance.provideSearchUserContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
