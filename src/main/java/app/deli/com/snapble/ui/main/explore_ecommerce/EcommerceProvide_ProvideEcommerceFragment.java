/*
 * Registers an injector for EcommerceFragment with dagger.android. It does this through a
 * subcomponent that installs EcommerceModule, and puts that subcomponent's builder into a
 * multibound map keyed by the EcommerceFragment class.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce;

import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EcommerceProvide_ProvideEcommerceFragment.EcommerceFragmentSubcomponent.class)
public abstract class EcommerceProvide_ProvideEcommerceFragment {
  /**
   * The private constructor keeps the class from being instantiated, and Dagger only reads its
   * annotations and its abstract binding.
   */
  private EcommerceProvide_ProvideEcommerceFragment() {}

  @Binds
  @ClassKey(EcommerceFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EcommerceFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {EcommerceModule.class})
  public interface EcommerceFragmentSubcomponent extends AndroidInjector<EcommerceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcommerceFragment> {}
  }
}
