/*
 * Declares a Dagger module that registers a subcomponent for injecting FrgEditImages, with
 * FrgEditImagesModule installed in it. The @Binds @IntoMap @ClassKey method adds the
 * subcomponent's Builder to a map of AndroidInjector factories keyed by FrgEditImages.class. A
 * lookup by that class therefore yields a builder that creates the injector.
 */
package app.deli.com.snapble.ui.main.frg_edit_image;

import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease
          .FrgEditImagesSubcomponent.class
)
public abstract class FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease {
  /**
   * The class is abstract and its constructor is private, so it cannot be instantiated or
   * subclassed from outside and is used only for its annotations.
   */
  private FrgEditImagesProvide_ProvideFrgEditImages$app_snapbleRelease() {}

  @Binds
  @ClassKey(FrgEditImages.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrgEditImagesSubcomponent.Builder builder);

  @Subcomponent(modules = FrgEditImagesModule.class)
  public interface FrgEditImagesSubcomponent extends AndroidInjector<FrgEditImages> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgEditImages> {}
  }
}
