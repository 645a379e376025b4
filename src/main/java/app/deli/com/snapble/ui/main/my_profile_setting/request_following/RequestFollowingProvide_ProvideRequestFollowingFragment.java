/*
 * Declares the subcomponent that injects RequestFollowingFragment and installs
 * RequestFollowingModule in it. The subcomponent's builder is bound into a class-keyed map under
 * RequestFollowingFragment.class. That entry is how an AndroidInjector lookup for the fragment
 * class finds the factory to build it.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following;

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.RequestFollowingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RequestFollowingProvide_ProvideRequestFollowingFragment.RequestFollowingFragmentSubcomponent.class
)
public abstract class RequestFollowingProvide_ProvideRequestFollowingFragment {
  private RequestFollowingProvide_ProvideRequestFollowingFragment() {}

  /**
   * The key must be the fragment's class, since the map is looked up by that class.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestFollowingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequestFollowingFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = RequestFollowingModule.class
  )
  public interface RequestFollowingFragmentSubcomponent extends AndroidInjector<RequestFollowingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RequestFollowingFragment> {
    }
  }
}
