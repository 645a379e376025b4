/*
 * Supplies the explore-all-list presenter typed by its interface. A concrete
 * ExploreAllListPresenter is taken from the stored provider and passed through the module's
 * providerExploreAllListPresenter$app_snapbleRelease method, whose result is returned. Control
 * runs from get to provideInstance to the static proxy, which checks the result for null. The
 * static methods take their inputs as arguments, so they can be called without building a factory.
 */
package app.deli.com.snapble.ui.main.explore_all_list;

import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract;
import app.deli.com.snapble.ui.main.explore_all_list.presenter.ExploreAllListPresenter;
import app.deli.com.snapble.ui.main.explore_all_list.presenter.IExploreAllListPresenter;
import app.deli.com.snapble.ui.main.explore_all_list.view.IExploreAllListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreAllListFragmentModule_ProviderExploreAllListPresenter$app_snapbleReleaseFactory
    implements Factory<
        IExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>> {
  private final ExploreAllListFragmentModule module;

  /**
   * Yields the concrete presenter with the type arguments fixed to IExploreAllListFragment and
   * IExploreAllListContract; the module method turns it into the interface type.
   */
  private final Provider<
          ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
      presenterProvider;

  public ExploreAllListFragmentModule_ProviderExploreAllListPresenter$app_snapbleReleaseFactory(
      ExploreAllListFragmentModule module,
      Provider<ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>
      provideInstance(
          ExploreAllListFragmentModule module,
          Provider<ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
              presenterProvider) {
    // presenterProvider.get() runs before the module method is called, so any failure while
    // building the presenter surfaces here rather than inside the module.
    return proxyProviderExploreAllListPresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static ExploreAllListFragmentModule_ProviderExploreAllListPresenter$app_snapbleReleaseFactory
      create(
          ExploreAllListFragmentModule module,
          Provider<ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>>
              presenterProvider) {
    return new ExploreAllListFragmentModule_ProviderExploreAllListPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>
      proxyProviderExploreAllListPresenter$app_snapbleRelease(
          ExploreAllListFragmentModule instance,
          ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract> presenter) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null presenter reaching the caller.
    return Preconditions.checkNotNull(
        instance.providerExploreAllListPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
