/*
 * Dagger module that registers an Android injector factory for FrgChallengeDetail. The bind method
 * puts the subcomponent's Builder into a map under the key FrgChallengeDetail.class. That
 * subcomponent installs FrgChallengeDetailModule.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail;

import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease.FrgChallengeDetailSubcomponent.class
)
public abstract class FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease {
  /**
   * The private constructor blocks instantiation, since only the abstract bindings are used.
   */
  private FrgChallengeDetailProvide_ProvideFrgChallengeDetail$app_snapbleRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(FrgChallengeDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrgChallengeDetailSubcomponent.Builder builder);

  @Subcomponent(modules = FrgChallengeDetailModule.class)
  public interface FrgChallengeDetailSubcomponent extends AndroidInjector<FrgChallengeDetail> {
    /**
     * Inherits seed-instance handling and build from AndroidInjector.Builder and adds nothing.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgChallengeDetail> {
    }
  }
}
