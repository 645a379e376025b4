package app.deli.com.snapble.ui.main.explore_merchant_detail;

import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that provides the injector for {@link ExploreMerchantFragment} to the app.
 */
@dagger.Module(subcomponents = ExploreMerchantProvide_ProvideExploreMerchantFragment.ExploreMerchantFragmentSubcomponent.class)
public abstract class ExploreMerchantProvide_ProvideExploreMerchantFragment {
  /**
   * Never instantiated. The class only declares the map entry keyed by
   * ExploreMerchantFragment.class and the subcomponent built on ExploreMerchantModule, so each
   * fragment injected through AndroidInjector gets a new subcomponent carrying that module's
   * bindings.
   */
  private ExploreMerchantProvide_ProvideExploreMerchantFragment() {
  }

  /**
   * Binds the fragment in order to inject the class with dependencies.
   */
  @Binds
  @IntoMap
  @ClassKey(ExploreMerchantFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExploreMerchantFragmentSubcomponent.Builder builder);

  /**
   * Defines the Dagger subcomponent which injects {@link ExploreMerchantFragment}.
   */
  @Subcomponent(modules = ExploreMerchantModule.class)
  public interface ExploreMerchantFragmentSubcomponent extends AndroidInjector<ExploreMerchantFragment> {
    /**
     * Subcomponent builder
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExploreMerchantFragment> {
    }
  }
}
