/*
 * Supplies the IMainInteractor binding by fetching a concrete MainInteractor from a Provider and
 * passing it through MainActivityModule, which decides what the interface resolves to. Each get()
 * call runs provideInstance and then the proxy method, so this class caches nothing, and any reuse
 * of the interactor depends on the provider it was given.
 */
package app.deli.com.snapble.ui.main.act_main;

import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor;
import app.deli.com.snapble.ui.main.act_main.interactor.MainInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory implements Factory<IMainInteractor> {
  private final MainActivityModule module;

  /**
   * Supplies the concrete interactor that the module method receives as its argument.
   */
  private final Provider<MainInteractor> interactorProvider;

  public MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory(
      MainActivityModule module, Provider<MainInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IMainInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static IMainInteractor provideInstance(
      MainActivityModule module, Provider<MainInteractor> interactorProvider) {
    // The provider is asked on every call, so the module receives whatever that provider hands out
    // at that moment.
    return proxyProvideMainInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory create(
      MainActivityModule module, Provider<MainInteractor> interactorProvider) {
    return new MainActivityModule_ProvideMainInteractor$app_snapbleReleaseFactory(module, interactorProvider);
  }

  public static IMainInteractor proxyProvideMainInteractor$app_snapbleRelease(
      MainActivityModule instance, MainInteractor interactor) {
    // If the module method returns null, this throws with the quoted message instead of passing
    // null on to classes that need an interactor.
    return Preconditions.checkNotNull(
        instance.provideMainInteractor$app_snapbleRelease(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
