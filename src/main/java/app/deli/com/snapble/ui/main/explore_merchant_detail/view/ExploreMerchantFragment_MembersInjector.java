/*
 * Fills the presenter field of an ExploreMerchantFragment from a provider, so the fragment can
 * receive its presenter without building it. injectMembers fetches one presenter per call and
 * hands it to the static injectPresenter, which assigns the field directly. The field must
 * therefore be visible from this package.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view;

import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract;
import app.deli.com.snapble.ui.main.explore_merchant_detail.presenter.ExploreMerchantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreMerchantFragment_MembersInjector implements MembersInjector<ExploreMerchantFragment> {
  private final Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider;

  public ExploreMerchantFragment_MembersInjector(Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreMerchantFragment> create(Provider<ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract>> presenterProvider) {
    return new ExploreMerchantFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreMerchantFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExploreMerchantFragment instance, ExploreMerchantPresenter<IExploreMerchantView, IExploreMerchantContract> presenter) {
    // Overwrites any presenter already stored, and a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
