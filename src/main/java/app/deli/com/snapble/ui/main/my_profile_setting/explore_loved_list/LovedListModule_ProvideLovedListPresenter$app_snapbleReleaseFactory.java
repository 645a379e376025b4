/*
 * Supplies the loved-list presenter under its ILovedListPresenter interface, typed to
 * ILovedListView and ILovedListContract. A concrete LovedListPresenter from the injected provider
 * goes through the module's provide method, and the result is null-checked before it is returned.
 * get() delegates to the static provideInstance, which delegates to the static proxy method. A
 * caller that already holds a presenter can call the proxy directly and skip the provider.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list;

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.ILovedListPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.LovedListPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.ILovedListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LovedListModule_ProvideLovedListPresenter$app_snapbleReleaseFactory implements Factory<ILovedListPresenter<ILovedListView, ILovedListContract>> {
  private final LovedListModule module;

  /**
   * Read once per get(). This factory keeps no instance of its own, so any caching depends wholly
   * on this provider.
   */
  private final Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider;

  public LovedListModule_ProvideLovedListPresenter$app_snapbleReleaseFactory(
      LovedListModule module,
      Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILovedListPresenter<ILovedListView, ILovedListContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ILovedListPresenter<ILovedListView, ILovedListContract> provideInstance(
      LovedListModule module,
      Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider) {
    return proxyProvideLovedListPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static LovedListModule_ProvideLovedListPresenter$app_snapbleReleaseFactory create(
      LovedListModule module,
      Provider<LovedListPresenter<ILovedListView, ILovedListContract>> presenterProvider) {
    return new LovedListModule_ProvideLovedListPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; otherwise the
   * module's return value is passed back unchanged.
   */
  public static ILovedListPresenter<ILovedListView, ILovedListContract> proxyProvideLovedListPresenter$app_snapbleRelease(
      LovedListModule instance,
      LovedListPresenter<ILovedListView, ILovedListContract> presenter) {
    return Preconditions.checkNotNull(
        instance.provideLovedListPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
