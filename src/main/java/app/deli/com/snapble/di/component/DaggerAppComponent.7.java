package app.deli.com.snapble.di.component;

import app.deli.com.snapble.data.preferences.PreferenceHelper;
import app.deli.com.snapble.di.builder.ActivityBuilder_BindMainActivity;
import app.deli.com.snapble.di.module.AppModule;
import app.deli.com.snapble.di.module.AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory;
import app.deli.com.snapble.di.module.AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailModule;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.cart_detail.CartDetailProvide_ProvideCartDetailFragment;
import app.deli.com.snapble.ui.main.cart_detail.contract.CartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter;
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter_Factory;
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment;
import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment_MembersInjector;
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoModule;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.ecom_info.EcomInfoProvide_ProvideEcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_info.contract.EcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract;
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter;
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter_Factory;
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment;
import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderModule;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.ecom_my_order.EcomMyOrderProvide_ProvideEcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.contract.EcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter_Factory;
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment;
import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderModule;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.ecom_order.EcomOrderProvide_ProvideEcomOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.contract.EcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract;
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter;
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter_Factory;
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment;
import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment_MembersInjector;
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceModule;
import app.deli.com.snapble.ui.main.explore_ecommerce.EcommerceProvide_ProvideEcommerceFragment;
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.EcommerceContract;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsModule;
import app.deli.com.snapble.ui.main.frg_find_friends.FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease;
import app.deli.com.snapble.ui.main.frg_find_friends.view.FrgFindFriends;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryModule;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory;
import app.deli.com.snapble.ui.main.shopping_category.ShoppingCategoryProvide_ProvideShoppingCategoryFragment;
import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.contract.ShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter;
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter_Factory;
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView;
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment;
import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every fragment contract calls get() on this provider each time it is built. Whether they all
   * see one PreferenceHelper is decided by the provider stored here, not by the callers.
   */
  private Provider<PreferenceHelper> providePrefHelper$app_snapbleReleaseProvider;

  /**
   * Fragment subcomponents read this field through DaggerAppComponent.this on every presenter
   * build. It must be assigned before any fragment is injected, or the AppModule factory calls
   * receive null.
   */
  private AppModule appModule;

  /**
   * Holds one builder and implementation pair per fragment screen. As inner classes they all reach
   * the outer component's preference provider and AppModule rather than holding copies.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private final class FrgFindFriendsSubcomponentBuilder
        extends FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent.Builder {
      private FrgFindFriendsModule frgFindFriendsModule;

      private FrgFindFriends seedInstance;

      @Override
      public FrgFindFriendsProvide_ProvideFrgFindFriends$app_snapbleRelease.FrgFindFriendsSubcomponent build(
          ) {
        // If no module was set, a default instance is created, so callers may leave it out. A
        // module set beforehand is kept as is.
        if (frgFindFriendsModule == null) {
          this.frgFindFriendsModule = new FrgFindFriendsModule();
        }
        // build() throws IllegalStateException naming FrgFindFriends if seedInstance was never
        // called, so the fragment must be seeded before build().
        Preconditions.checkBuilderRequirement(seedInstance, FrgFindFriends.class);
        return new FrgFindFriendsSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FrgFindFriends arg0) {
        // A null fragment is rejected here with NullPointerException. The check in build()
        // therefore only catches a missing call, never a null argument.
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class EcommerceFragmentSubcomponentImpl
        implements EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent {
      private EcommerceModule ecommerceModule;

      private EcommerceFragmentSubcomponentImpl(EcommerceFragmentSubcomponentBuilder builder) {
        this.ecommerceModule = builder.ecommerceModule;
      }

      private EcommerceContract getEcommerceContract() {
        // Same construction as the other fragment contracts: the shared preference provider plus
        // getAppApiHelper(), with a new object on each call.
        return new EcommerceContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

    }

    private final class ShoppingCategoryFragmentSubcomponentBuilder
        extends ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent.Builder {
      private ShoppingCategoryModule shoppingCategoryModule;

      private ShoppingCategoryFragment seedInstance;

      @Override
      public ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent build(
          ) {
        // Same rule as the other builders: default module if unset, then a required non-null seed
        // before the subcomponent is created.
        if (shoppingCategoryModule == null) {
          this.shoppingCategoryModule = new ShoppingCategoryModule();
        }
        // Throws IllegalStateException if seedInstance was skipped, before any subcomponent
        // exists.
        Preconditions.checkBuilderRequirement(seedInstance, ShoppingCategoryFragment.class);
        return new ShoppingCategoryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ShoppingCategoryFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class ShoppingCategoryFragmentSubcomponentImpl
        implements ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent {
      private ShoppingCategoryModule shoppingCategoryModule;

      private ShoppingCategoryFragmentSubcomponentImpl(
          ShoppingCategoryFragmentSubcomponentBuilder builder) {
        // Copies only the module, which build() has already made non-null. The seeded fragment is
        // not carried over; it arrives again through inject.
        this.shoppingCategoryModule = builder.shoppingCategoryModule;
      }

      private ShoppingCategoryContract getShoppingCategoryContract() {
        return new ShoppingCategoryContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private IShoppingCategoryContract getIShoppingCategoryContract() {
        // The concrete contract goes through ShoppingCategoryModule, so the presenter is given
        // whatever the module returns as an IShoppingCategoryContract, not necessarily the
        // instance built just above.
        return ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory.proxyProvideShoppingCategoryContract$app_snapbleRelease(shoppingCategoryModule, getShoppingCategoryContract());
      }

      private ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> getShoppingCategoryPresenterOfIShoppingCategoryViewAndIShoppingCategoryContract() {
        // A new contract is built on every call. AppModule's scheduler and disposable methods are
        // called directly, with no caching at this level, so whether presenters on different
        // screens share those objects depends only on what AppModule returns.
        return ShoppingCategoryPresenter_Factory.newShoppingCategoryPresenter(getIShoppingCategoryContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(ShoppingCategoryFragment arg0) {
        // The helper's return value is dropped; the fragment is filled in place.
        injectShoppingCategoryFragment(arg0);
      }

      private ShoppingCategoryFragment injectShoppingCategoryFragment(
          ShoppingCategoryFragment instance) {
        // Each inject call builds a whole new presenter chain and passes it to the fragment.
        // Injecting the same fragment twice leaves it with the second presenter.
        ShoppingCategoryFragment_MembersInjector.injectPresenter(instance, getShoppingCategoryPresenterOfIShoppingCategoryViewAndIShoppingCategoryContract());
        return instance;
      }
    }

    private final class CartDetailFragmentSubcomponentBuilder
        extends CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.Builder {
      private CartDetailModule cartDetailModule;

      private CartDetailFragment seedInstance;

      @Override
      public CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent build() {
        if (cartDetailModule == null) {
          // A default CartDetailModule is created only when none was set earlier.
          this.cartDetailModule = new CartDetailModule();
        }
        // Fails fast with IllegalStateException when no CartDetailFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, CartDetailFragment.class);
        return new CartDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CartDetailFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class CartDetailFragmentSubcomponentImpl
        implements CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent {
      private CartDetailModule cartDetailModule;

      private CartDetailFragmentSubcomponentImpl(CartDetailFragmentSubcomponentBuilder builder) {
        // The module is never null here, because build() defaults it before calling this
        // constructor.
        this.cartDetailModule = builder.cartDetailModule;
      }

      private CartDetailContract getCartDetailContract() {
        return new CartDetailContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private ICartDetailContract getICartDetailContract() {
        // The presenter sees only the ICartDetailContract returned by CartDetailModule, built from
        // a fresh CartDetailContract.
        return CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory.proxyProvideCartDetailContract$app_snapbleRelease(cartDetailModule, getCartDetailContract());
      }

      private CartDetailPresenter<ICartDetailView, ICartDetailContract> getCartDetailPresenterOfICartDetailViewAndICartDetailContract() {
        // Arguments are evaluated left to right: the contract chain first, then the scheduler and
        // disposable from the outer AppModule.
        return CartDetailPresenter_Factory.newCartDetailPresenter(getICartDetailContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(CartDetailFragment arg0) {
        injectCartDetailFragment(arg0);
      }

      private CartDetailFragment injectCartDetailFragment(CartDetailFragment instance) {
        // Each call sets a newly built presenter on the fragment; nothing is reused from an
        // earlier injection.
        CartDetailFragment_MembersInjector.injectPresenter(instance, getCartDetailPresenterOfICartDetailViewAndICartDetailContract());
        return instance;
      }
    }

    private final class EcomOrderFragmentSubcomponentBuilder
        extends EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.Builder {
      private EcomOrderModule ecomOrderModule;

      private EcomOrderFragment seedInstance;

      @Override
      public EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent build() {
        if (ecomOrderModule == null) {
          // A default EcomOrderModule is created only when none was set earlier.
          this.ecomOrderModule = new EcomOrderModule();
        }
        // Fails with IllegalStateException if no EcomOrderFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, EcomOrderFragment.class);
        return new EcomOrderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EcomOrderFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class EcomOrderFragmentSubcomponentImpl
        implements EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent {
      private EcomOrderModule ecomOrderModule;

      private EcomOrderFragmentSubcomponentImpl(EcomOrderFragmentSubcomponentBuilder builder) {
        this.ecomOrderModule = builder.ecomOrderModule;
      }

      private EcomOrderContract getEcomOrderContract() {
        return new EcomOrderContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private IEcomOrderContract getIEcomOrderContract() {
        // EcomOrderModule decides what is returned as IEcomOrderContract, given a freshly built
        // EcomOrderContract.
        return EcomOrderModule_ProvideEcomOrderContract$app_snapbleReleaseFactory.proxyProvideEcomOrderContract$app_snapbleRelease(ecomOrderModule, getEcomOrderContract());
      }

      private EcomOrderPresenter<IEcomOrderView, IEcomOrderContract> getEcomOrderPresenterOfIEcomOrderViewAndIEcomOrderContract() {
        // Scheduler and disposable come straight from the outer AppModule on every call.
        return EcomOrderPresenter_Factory.newEcomOrderPresenter(getIEcomOrderContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(EcomOrderFragment arg0) {
        injectEcomOrderFragment(arg0);
      }

      private EcomOrderFragment injectEcomOrderFragment(EcomOrderFragment instance) {
        // Sets a newly built presenter on each injection.
        EcomOrderFragment_MembersInjector.injectPresenter(instance, getEcomOrderPresenterOfIEcomOrderViewAndIEcomOrderContract());
        return instance;
      }
    }

    private final class EcomMyOrderFragmentSubcomponentBuilder
        extends EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.Builder {
      private EcomMyOrderModule ecomMyOrderModule;

      private EcomMyOrderFragment seedInstance;

      @Override
      public EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent build(
          ) {
        if (ecomMyOrderModule == null) {
          // A default EcomMyOrderModule is created only when none was set earlier.
          this.ecomMyOrderModule = new EcomMyOrderModule();
        }
        // Fails with IllegalStateException if no EcomMyOrderFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, EcomMyOrderFragment.class);
        return new EcomMyOrderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EcomMyOrderFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class EcomMyOrderFragmentSubcomponentImpl
        implements EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent {
      private EcomMyOrderModule ecomMyOrderModule;

      private EcomMyOrderFragmentSubcomponentImpl(EcomMyOrderFragmentSubcomponentBuilder builder) {
        this.ecomMyOrderModule = builder.ecomMyOrderModule;
      }

      private EcomMyOrderContract getEcomMyOrderContract() {
        return new EcomMyOrderContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private IEcomMyOrderContract getIEcomMyOrderContract() {
        // EcomMyOrderModule decides what is returned as IEcomMyOrderContract, given a freshly
        // built EcomMyOrderContract.
        return EcomMyOrderModule_ProvideEcomMyOrderContract$app_snapbleReleaseFactory.proxyProvideEcomMyOrderContract$app_snapbleRelease(ecomMyOrderModule, getEcomMyOrderContract());
      }

      private EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> getEcomMyOrderPresenterOfIEcomMyOrderViewAndIEcomMyOrderContract() {
        // Scheduler and disposable are taken from the outer AppModule each time a presenter is
        // built.
        return EcomMyOrderPresenter_Factory.newEcomMyOrderPresenter(getIEcomMyOrderContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(EcomMyOrderFragment arg0) {
        injectEcomMyOrderFragment(arg0);
      }

      private EcomMyOrderFragment injectEcomMyOrderFragment(EcomMyOrderFragment instance) {
        // Each injection replaces the fragment's presenter with a newly built one.
        EcomMyOrderFragment_MembersInjector.injectPresenter(instance, getEcomMyOrderPresenterOfIEcomMyOrderViewAndIEcomMyOrderContract());
        return instance;
      }
    }

    private final class EcomInfoFragmentSubcomponentBuilder
        extends EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.Builder {
      private EcomInfoModule ecomInfoModule;

      private EcomInfoFragment seedInstance;

      @Override
      public EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent build() {
        if (ecomInfoModule == null) {
          // A default EcomInfoModule is created only when none was set earlier.
          this.ecomInfoModule = new EcomInfoModule();
        }
        // Fails with IllegalStateException if no EcomInfoFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, EcomInfoFragment.class);
        return new EcomInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EcomInfoFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }
    }

    private final class EcomInfoFragmentSubcomponentImpl
        implements EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent {
      private EcomInfoModule ecomInfoModule;

      private EcomInfoFragmentSubcomponentImpl(EcomInfoFragmentSubcomponentBuilder builder) {
        this.ecomInfoModule = builder.ecomInfoModule;
      }

      private EcomInfoContract getEcomInfoContract() {
        return new EcomInfoContract(
            DaggerAppComponent.this.providePrefHelper$app_snapbleReleaseProvider.get(), getAppApiHelper());
      }

      private IEcomInfoContract getIEcomInfoContract() {
        // EcomInfoModule decides what is returned as IEcomInfoContract, given a freshly built
        // EcomInfoContract.
        return EcomInfoModule_ProvideEcomInfoContract$app_snapbleReleaseFactory.proxyProvideEcomInfoContract$app_snapbleRelease(ecomInfoModule, getEcomInfoContract());
      }

      private EcomInfoPresenter<IEcomInfoView, IEcomInfoContract> getEcomInfoPresenterOfIEcomInfoViewAndIEcomInfoContract() {
        // Scheduler and disposable are taken from the outer AppModule on every presenter build.
        return EcomInfoPresenter_Factory.newEcomInfoPresenter(getIEcomInfoContract(), AppModule_ProvideSchedulerProvider$app_snapbleReleaseFactory.proxyProvideSchedulerProvider$app_snapbleRelease(DaggerAppComponent.this.appModule), AppModule_ProvideCompositeDisposable$app_snapbleReleaseFactory.proxyProvideCompositeDisposable$app_snapbleRelease(DaggerAppComponent.this.appModule));
      }

      @Override
      public void inject(EcomInfoFragment arg0) {
        injectEcomInfoFragment(arg0);
      }

      private EcomInfoFragment injectEcomInfoFragment(EcomInfoFragment instance) {
        // Each injection sets a newly built presenter on the fragment.
        EcomInfoFragment_MembersInjector.injectPresenter(instance, getEcomInfoPresenterOfIEcomInfoViewAndIEcomInfoContract());
        return instance;
      }
    }
  }
}
