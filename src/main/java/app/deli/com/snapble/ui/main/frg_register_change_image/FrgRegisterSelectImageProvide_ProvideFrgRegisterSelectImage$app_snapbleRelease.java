/*
 * Registers FrgRegisterSelectImage with dagger.android. The abstract bindAndroidInjectorFactory
 * puts the subcomponent's Builder into a map keyed by that fragment class. An injector lookup for
 * the fragment then finds this Builder and builds a FrgRegisterSelectImageSubcomponent whose
 * bindings come from FrgRegisterSelectImageModule. Listing the subcomponent in the module
 * annotation is what lets its Builder be bound here.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image;

import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@dagger.Module(
  subcomponents = FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease.FrgRegisterSelectImageSubcomponent.class
)
public abstract class FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease {
  /**
   * The private constructor keeps the class from being subclassed or created elsewhere; Dagger
   * reads only its annotations.
   */
  private FrgRegisterSelectImageProvide_ProvideFrgRegisterSelectImage$app_snapbleRelease() {
  }

  /**
   * This method is a binding contribution to dagger.android.AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FrgRegisterSelectImage.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrgRegisterSelectImageSubcomponent.Builder builder);

  /**
   * This is a dagger.Subcomponent.
   */
  @Subcomponent(
    modules = FrgRegisterSelectImageModule.class
  )
  public interface FrgRegisterSelectImageSubcomponent extends AndroidInjector<FrgRegisterSelectImage> {
    /**
     * This is a dagger.Subcomponent.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgRegisterSelectImage> {
    }
  }
}
