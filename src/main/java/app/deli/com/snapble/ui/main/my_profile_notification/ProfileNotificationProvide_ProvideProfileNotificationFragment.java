/*
 * Registers, under the ProfileNotificationFragment class key, a factory for a subcomponent that
 * injects that fragment using ProfileNotificationModule. The @Binds method maps the subcomponent's
 * Builder into the multibound map of AndroidInjector factories. An injector looking up the
 * fragment's class can then build the subcomponent and inject the fragment.
 */
package app.deli.com.snapble.ui.main.my_profile_notification;

import app.deli.com.snapble.ui.main.my_profile_notification.view.ProfileNotificationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ProfileNotificationProvide_ProvideProfileNotificationFragment.ProfileNotificationFragmentSubcomponent.class
)
public abstract class ProfileNotificationProvide_ProvideProfileNotificationFragment {
  /**
   * Because the class is abstract and its only constructor is private, it is never instantiated,
   * and Dagger reads only its annotations.
   */
  private ProfileNotificationProvide_ProvideProfileNotificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileNotificationFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ProfileNotificationModule.class)
  public interface ProfileNotificationFragmentSubcomponent
      extends AndroidInjector<ProfileNotificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileNotificationFragment> {}
  }
}
