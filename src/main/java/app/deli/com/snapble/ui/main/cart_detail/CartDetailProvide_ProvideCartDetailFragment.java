/*
 * Declares a subcomponent that injects CartDetailFragment and installs CartDetailModule's
 * bindings. The map entry keyed by CartDetailFragment.class binds that subcomponent's builder as
 * the fragment's AndroidInjector.Factory, so a lookup by the fragment's class reaches this
 * builder.
 */
package app.deli.com.snapble.ui.main.cart_detail;

import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CartDetailProvide_ProvideCartDetailFragment.CartDetailFragmentSubcomponent.class)
public abstract class CartDetailProvide_ProvideCartDetailFragment {
  /**
   * The private constructor stops subclasses outside this class, since only the annotations are
   * read.
   */
  private CartDetailProvide_ProvideCartDetailFragment() {}

  @Binds
  @ClassKey(CartDetailFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CartDetailFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = CartDetailModule.class)
  public interface CartDetailFragmentSubcomponent extends AndroidInjector<CartDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CartDetailFragment> {}
  }
}
