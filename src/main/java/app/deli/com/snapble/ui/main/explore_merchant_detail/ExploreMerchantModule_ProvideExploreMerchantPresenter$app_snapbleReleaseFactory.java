/*
 * Supplies the explore-merchant presenter as the IExploreMerchantPresenter interface, typed with
 * IExploreMerchantView and IExploreMerchantContract. get calls provideInstance, which takes a
 * concrete ExploreMerchantPresenter from its provider and hands it, with the stored module, to the
 * proxy method. That method lets the module return the interface type and rejects null. Nothing is
 * cached here, so whether repeated get calls return the same presenter depends on the provider and
 * the module.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail;

import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract;
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.ExploreMerchantPresenter;
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.IExploreMerchantPresenter;
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.IExploreMerchantView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMerchantModule_ProvideExploreMerchantPresenter$app_snapbleReleaseFactory implements Factory<IExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> {
  private final ExploreMerchantModule module;

  private final Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider;

  public ExploreMerchantModule_ProvideExploreMerchantPresenter$app_snapbleReleaseFactory(
      ExploreMerchantModule module,
      Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> provideInstance(
      ExploreMerchantModule module,
      Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider) {
    // The provider is read before the module method runs, so a failure while building the
    // presenter is thrown from this call rather than from inside the module.
    return proxyProvideExploreMerchantPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ExploreMerchantModule_ProvideExploreMerchantPresenter$app_snapbleReleaseFactory create(
      ExploreMerchantModule module,
      Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider) {
    return new ExploreMerchantModule_ProvideExploreMerchantPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> proxyProvideExploreMerchantPresenter$app_snapbleRelease(
      ExploreMerchantModule instance,
      ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> presenter) {
    // A null from the module's provide method becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideExploreMerchantPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
