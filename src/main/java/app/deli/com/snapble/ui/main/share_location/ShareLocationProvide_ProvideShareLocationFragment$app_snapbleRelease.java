/*
 * Declares a subcomponent that injects ShareLocationMapFragment with ShareLocationModule
 * installed. It also registers that subcomponent's Builder in the map of AndroidInjector factories
 * keyed by class, so an injection request for that fragment class is served by this subcomponent.
 */
package app.deli.com.snapble.ui.main.share_location;

import app.deli.com.snapble.ui.main.share_location.view.ShareLocationMapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease
          .ShareLocationMapFragmentSubcomponent.class
)
public abstract class
    ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease {
  /**
   * Private constructor, because the class only carries annotations and is never instantiated.
   */
  private ShareLocationProvide_ProvideShareLocationFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ShareLocationMapFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(
          ShareLocationMapFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ShareLocationModule.class
  )
  public interface ShareLocationMapFragmentSubcomponent
      extends AndroidInjector<ShareLocationMapFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareLocationMapFragment> {}
  }
}
