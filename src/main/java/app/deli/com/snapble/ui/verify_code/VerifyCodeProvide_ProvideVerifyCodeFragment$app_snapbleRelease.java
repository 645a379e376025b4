/*
 * Declares a subcomponent for VerifyCodeActivity that installs VerifyCodeModule. It also places
 * that subcomponent's builder in the map of injector factories under the key
 * VerifyCodeActivity.class. An injection request for that activity can then find this builder and
 * create the subcomponent that provides its dependencies.
 */
package app.deli.com.snapble.ui.verify_code;

import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease.VerifyCodeActivitySubcomponent.class)
public abstract class VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private VerifyCodeProvide_ProvideVerifyCodeFragment$app_snapbleRelease() {
  }

  /**
   * Enters the builder into the factory map keyed by the activity class. A second binding for the
   * same key would make Dagger report a duplicate map key when building the graph.
   */
  @Binds
  @ClassKey(VerifyCodeActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyCodeActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = VerifyCodeModule.class
  )
  public interface VerifyCodeActivitySubcomponent extends AndroidInjector<VerifyCodeActivity> {
    /**
     * Gets all its behaviour from AndroidInjector.Builder, which takes the activity instance
     * before building the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyCodeActivity> {
    }
  }
}
