/*
 * Supplies the ISelectAdminPresenter binding by passing a concrete SelectAdminPresenter through
 * SelectAdminModule. Each get call goes to provideInstance, which takes one presenter from
 * presenterProvider and hands it with the module to the proxy method, and the proxy calls the
 * module's provide method and checks its result for null. Both type arguments are fixed to
 * ISelectAdminView and ISelectAdminContract, so this binding matches only that exact
 * parameterisation.
 */
package app.deli.com.snapble.ui.main.select_admin;

import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.presenter.ISelectAdminPresenter;
import app.deli.com.snapble.ui.main.select_admin.presenter.SelectAdminPresenter;
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAdminModule_ProvideSelectAdminPresenter$app_snapbleReleaseFactory implements Factory<ISelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> {
  private final SelectAdminModule module;

  private final Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider;

  public SelectAdminModule_ProvideSelectAdminPresenter$app_snapbleReleaseFactory(
      SelectAdminModule module,
      Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISelectAdminPresenter<ISelectAdminView, ISelectAdminContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ISelectAdminPresenter<ISelectAdminView, ISelectAdminContract> provideInstance(
      SelectAdminModule module,
      Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider) {
    // No caching happens here: each get asks the provider again, so repeated calls return a new
    // presenter unless the provider itself reuses one.
    return proxyProvideSelectAdminPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static SelectAdminModule_ProvideSelectAdminPresenter$app_snapbleReleaseFactory create(
      SelectAdminModule module,
      Provider<SelectAdminPresenter<ISelectAdminView, ISelectAdminContract>> presenterProvider) {
    return new SelectAdminModule_ProvideSelectAdminPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static ISelectAdminPresenter<ISelectAdminView, ISelectAdminContract> proxyProvideSelectAdminPresenter$app_snapbleRelease(
      SelectAdminModule instance, SelectAdminPresenter<ISelectAdminView, ISelectAdminContract> presenter) {
    // Throws NullPointerException with the given message if the module returns null, so callers of
    // get never receive null.
    return Preconditions.checkNotNull(instance.provideSelectAdminPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
