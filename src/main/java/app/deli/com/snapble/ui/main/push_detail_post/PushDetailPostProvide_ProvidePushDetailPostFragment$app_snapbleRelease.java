/*
 * Registers an injector for PushDetailPostFragment with Dagger's Android support. The bound method
 * puts the subcomponent Builder into a map keyed by the fragment class. A lookup by that class
 * therefore yields a factory whose subcomponent installs PushDetailPostModule, which gives the
 * fragment its contract and presenter bindings.
 */
package app.deli.com.snapble.ui.main.push_detail_post;

import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease.PushDetailPostFragmentSubcomponent.class)
public abstract class PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease {
  /**
   * The private constructor means the class only carries binding declarations and is never
   * instantiated.
   */
  private PushDetailPostProvide_ProvidePushDetailPostFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(PushDetailPostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushDetailPostFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = PushDetailPostModule.class)
  public interface PushDetailPostFragmentSubcomponent
      extends AndroidInjector<PushDetailPostFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PushDetailPostFragment> {}
  }
}
