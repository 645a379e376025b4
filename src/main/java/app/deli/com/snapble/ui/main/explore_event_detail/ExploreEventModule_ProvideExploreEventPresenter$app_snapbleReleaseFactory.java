/*
 * Supplies the event-detail presenter as an IExploreEventPresenter over IExploreEventView and
 * IExploreEventContract. It takes a concrete ExploreEventPresenter with those same type arguments
 * from presenterProvider, passes it to ExploreEventModule's provide method, and returns that
 * method's result. Control runs from get() to provideInstance to the static proxy, where a null
 * result is rejected. create and the constructor only keep the module and the provider.
 */
package app.deli.com.snapble.ui.main.explore_event_detail;

import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter;
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.IExploreEventPresenter;
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreEventModule_ProvideExploreEventPresenter$app_snapbleReleaseFactory implements Factory<IExploreEventPresenter<IExploreEventView, IExploreEventContract>> {
  private final ExploreEventModule module;

  /**
   * The type arguments here must match the module method's parameter exactly, because generics are
   * invariant and the value is passed straight through in provideInstance.
   */
  private final Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider;

  public ExploreEventModule_ProvideExploreEventPresenter$app_snapbleReleaseFactory(
      ExploreEventModule module,
      Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IExploreEventPresenter<IExploreEventView, IExploreEventContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IExploreEventPresenter<IExploreEventView, IExploreEventContract> provideInstance(
      ExploreEventModule module,
      Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider) {
    // One presenter is requested per call, so any sharing between calls comes from
    // presenterProvider and not from this factory.
    return proxyProvideExploreEventPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ExploreEventModule_ProvideExploreEventPresenter$app_snapbleReleaseFactory create(
      ExploreEventModule module,
      Provider<ExploreEventPresenter<IExploreEventView, IExploreEventContract>> presenterProvider) {
    return new ExploreEventModule_ProvideExploreEventPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IExploreEventPresenter<IExploreEventView, IExploreEventContract> proxyProvideExploreEventPresenter$app_snapbleRelease(
      ExploreEventModule instance,
      ExploreEventPresenter<IExploreEventView, IExploreEventContract> presenter) {
    // A null from the module surfaces as a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideExploreEventPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
