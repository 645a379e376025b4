/*
 * Supplies the IMainPresenter binding, typed to IMainView and IMainInteractor, by fetching a
 * concrete MainPresenter from a Provider and handing it to MainActivityModule. get(),
 * provideInstance and the proxy method form one chain that runs on every request and caches
 * nothing. The generic arguments are fixed here, so callers can only get a presenter for those two
 * interfaces.
 */
package app.deli.com.snapble.ui.main.act_main;

import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor;
import app.deli.com.snapble.ui.main.act_main.presenter.IMainPresenter;
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter;
import app.deli.com.snapble.ui.main.act_main.view.IMainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainPresenter$app_snapbleReleaseFactory implements Factory<IMainPresenter<IMainView, IMainInteractor>> {
  private final MainActivityModule module;

  /**
   * Its type arguments must match the module method's parameter exactly, or the proxy call would
   * not compile.
   */
  private final Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider;

  public MainActivityModule_ProvideMainPresenter$app_snapbleReleaseFactory(
      MainActivityModule module,
      Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainPresenter<IMainView, IMainInteractor> get() {
    // Delegates to the static path so that code holding only the module and provider can build the
    // same result without an instance of this class.
    return provideInstance(module, presenterProvider);
  }

  public static IMainPresenter<IMainView, IMainInteractor> provideInstance(
      MainActivityModule module,
      Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider) {
    return proxyProvideMainPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static MainActivityModule_ProvideMainPresenter$app_snapbleReleaseFactory create(
      MainActivityModule module,
      Provider<MainPresenter<IMainView, IMainInteractor>> presenterProvider) {
    // Only stores the two references, so nothing is fetched until get() is called.
    return new MainActivityModule_ProvideMainPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IMainPresenter<IMainView, IMainInteractor> proxyProvideMainPresenter$app_snapbleRelease(
      MainActivityModule instance, MainPresenter<IMainView, IMainInteractor> presenter) {
    // A null from provideMainPresenter fails here at once with the message, so nothing downstream
    // is handed a null presenter.
    return Preconditions.checkNotNull(
        instance.provideMainPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
