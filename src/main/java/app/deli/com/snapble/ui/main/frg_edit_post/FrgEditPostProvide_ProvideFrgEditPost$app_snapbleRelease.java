/*
 * Declares a module that registers a subcomponent for FrgEditPost and binds its builder into a map
 * keyed by the FrgEditPost class. dagger.android looks up that map to find the injector factory
 * for this class. Because the subcomponent installs FrgEditPostModule, that module's bindings
 * apply only while injecting a FrgEditPost.
 */
package app.deli.com.snapble.ui.main.frg_edit_post;

import app.deli.com.snapble.ui.main.frg_edit_post.view.FrgEditPost;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease.FrgEditPostSubcomponent.class)
public abstract class FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease {
  private FrgEditPostProvide_ProvideFrgEditPost$app_snapbleRelease() { }

  @Binds
  @IntoMap
  @ClassKey(FrgEditPost.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgEditPostSubcomponent.Builder builder);

  @Subcomponent(modules = FrgEditPostModule.class)
  public interface FrgEditPostSubcomponent extends AndroidInjector<FrgEditPost> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgEditPost> { }
  }
}
