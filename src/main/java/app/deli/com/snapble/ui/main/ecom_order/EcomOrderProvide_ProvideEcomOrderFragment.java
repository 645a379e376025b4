package app.deli.com.snapble.ui.main.ecom_order;

import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Configuration for binding [EcomOrderFragment] into the [AndroidInjector].
 *
 * The [@IntoMap @ClassKey] combination contributes a mapping between the [Class] for
 * [EcomOrderFragment] and an [AndroidInjector.Factory] that builds the [AndroidInjector]
 * defined by [EcomOrderFragmentSubcomponent].
 */
@dagger.Module(subcomponents = EcomOrderProvide_ProvideEcomOrderFragment.EcomOrderFragmentSubcomponent.class)
public abstract class EcomOrderProvide_ProvideEcomOrderFragment {
  /**
   * The private constructor stops this holder from being instantiated or subclassed elsewhere.
   * Only its binding declarations are used.
   */
  private EcomOrderProvide_ProvideEcomOrderFragment() {
  }

  /**
   * Keyed by EcomOrderFragment.class, so lookup matches only that exact class. A subclass of the
   * fragment would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(EcomOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EcomOrderFragmentSubcomponent.Builder builder);

  /**
   * Subcomponent that injects [EcomOrderFragment] using [EcomOrderModule].
   */
  @Subcomponent(modules = EcomOrderModule.class)
  public interface EcomOrderFragmentSubcomponent extends AndroidInjector<EcomOrderFragment> {
    /**
     * Builder for the subcomponent; it is bound as the [AndroidInjector.Factory] in the
     * enclosing module.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EcomOrderFragment> {
    }
  }
}
