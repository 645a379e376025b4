/*
 * Turns a concrete ProfileSearchPresenter into the IProfileSearchPresenter interface through
 * ProfileSearchModule's provide method. On get(), provideInstance first takes one presenter from
 * presenterProvider. It then passes that presenter to the proxy method, which calls the module and
 * rejects a null result. Callers that ask for the interface type therefore get whatever the module
 * returns for the supplied presenter.
 */
package app.deli.com.snapble.ui.main.my_profile_search;

import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract;
import app.deli.com.snapble.ui.main.my_profile_search.presenter.IProfileSearchPresenter;
import app.deli.com.snapble.ui.main.my_profile_search.presenter.ProfileSearchPresenter;
import app.deli.com.snapble.ui.main.my_profile_search.view.IProfileSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The result type fixes both generic arguments to the view and contract interfaces, so only that
 * exact parameterization is provided.
 */
public final class ProfileSearchModule_ProvideProfileSearchPresenter$app_snapbleReleaseFactory implements Factory<IProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> {
  private final ProfileSearchModule module;

  /**
   * The presenter comes from a separate provider, so its construction and dependencies are settled
   * there and not in this class.
   */
  private final Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider;

  public ProfileSearchModule_ProvideProfileSearchPresenter$app_snapbleReleaseFactory(ProfileSearchModule module, Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> provideInstance(ProfileSearchModule module, Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider) {
    // The provider is read before the module runs, once for each get() call.
    return proxyProvideProfileSearchPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ProfileSearchModule_ProvideProfileSearchPresenter$app_snapbleReleaseFactory create(ProfileSearchModule module, Provider<ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>> presenterProvider) {
    // create only stores its arguments, so neither the module nor the provider is touched until
    // get() is called.
    return new ProfileSearchModule_ProvideProfileSearchPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> proxyProvideProfileSearchPresenter$app_snapbleRelease(ProfileSearchModule instance, ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> presenter) {
    // A null from the module leads to a NullPointerException with this message instead of a null
    // being handed on.
    return Preconditions.checkNotNull(instance.provideProfileSearchPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
