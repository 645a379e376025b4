/*
 * Sets SnapbleApp's activity injector field from a provider, either through injectMembers on an
 * app instance or through the static helper given a ready DispatchingAndroidInjector. The
 * component must run this before the app dispatches any activity injection, or the field is still
 * unset.
 */
package app.deli.com.snapble;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SnapbleApp_MembersInjector implements MembersInjector<SnapbleApp> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  public SnapbleApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<SnapbleApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
    return new SnapbleApp_MembersInjector(activityDispatchingAndroidInjectorProvider);
  }

  /**
   * Calls the provider's get() on every injection, so whether the same injector is reused depends
   * on how that provider is scoped.
   */
  @Override
  public void injectMembers(SnapbleApp instance) {
    injectActivityDispatchingAndroidInjector(instance,
        activityDispatchingAndroidInjectorProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(SnapbleApp instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }
}
