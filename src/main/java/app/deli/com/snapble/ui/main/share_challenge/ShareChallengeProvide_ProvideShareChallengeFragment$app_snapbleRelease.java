/*
 * Registers an injector for ShareChallengeFragment: the subcomponent builder is bound into a map
 * keyed by the fragment class, and that subcomponent installs ShareChallengeModule, so a fragment
 * injected through this map receives that module's bindings.
 */
package app.deli.com.snapble.ui.main.share_challenge;

import app.deli.com.snapble.ui.main.share_challenge.view.ShareChallengeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease.ShareChallengeFragmentSubcomponent.class
)
public abstract class ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease {
  /**
   * The private constructor blocks instantiation; the class is used only for its bindings.
   */
  private ShareChallengeProvide_ProvideShareChallengeFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ShareChallengeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareChallengeFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ShareChallengeModule.class)
  public interface ShareChallengeFragmentSubcomponent extends AndroidInjector<ShareChallengeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareChallengeFragment> {}
  }
}
