/*
 * Registers FrgGoldenBallResult with Dagger's Android injection map. The abstract binding puts the
 * subcomponent's Builder into the map under the FrgGoldenBallResult class key, and that
 * subcomponent, which installs GoldenBallResultModule, performs the injection for this fragment
 * type.
 */
package app.deli.com.snapble.ui.main.frg_golden_ball_result;

import app.deli.com.snapble.ui.main.frg_golden_ball_result.view.FrgGoldenBallResult;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease.FrgGoldenBallResultSubcomponent.class
)
public abstract class GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease {
  /**
   * The class is never instantiated; its bindings are abstract and only declared.
   */
  private GoldenBallResultProvide_ProvideFrgGoldenBallResult$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FrgGoldenBallResult.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrgGoldenBallResultSubcomponent.Builder builder);

  @Subcomponent(modules = GoldenBallResultModule.class)
  public interface FrgGoldenBallResultSubcomponent
      extends AndroidInjector<FrgGoldenBallResult> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgGoldenBallResult> {}
  }
}
