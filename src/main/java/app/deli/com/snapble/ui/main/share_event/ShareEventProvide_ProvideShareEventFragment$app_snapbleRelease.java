/*
 * Registers how ShareEventFragment instances get injected. It declares a subcomponent built from
 * ShareEventModule and binds that subcomponent's builder into Dagger's map of injector factories,
 * keyed by the fragment class, so a lookup by that class finds this builder.
 */
package app.deli.com.snapble.ui.main.share_event;

import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease.ShareEventFragmentSubcomponent.class)
public abstract class ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease {
  /**
   * The private constructor stops the abstract module from being instantiated or subclassed
   * outside this class.
   */
  private ShareEventProvide_ProvideShareEventFragment$app_snapbleRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(ShareEventFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareEventFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ShareEventModule.class)
  public interface ShareEventFragmentSubcomponent extends AndroidInjector<ShareEventFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareEventFragment> {
    }
  }
}
