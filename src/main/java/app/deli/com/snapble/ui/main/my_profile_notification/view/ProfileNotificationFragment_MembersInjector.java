/*
 * Sets the presenter field of a ProfileNotificationFragment that already exists. injectMembers
 * takes one presenter from the provider and hands it to the static injectPresenter, which writes
 * the field directly. For that write to compile, the field cannot be private. The fragment's
 * presenter stays unset until injectMembers runs.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.view;

import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract;
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.ProfileNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileNotificationFragment_MembersInjector implements MembersInjector<ProfileNotificationFragment> {
  /**
   * The generic arguments are fixed to the two interfaces, so only a presenter of exactly this
   * type can be injected.
   */
  private final Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider;

  public ProfileNotificationFragment_MembersInjector(Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileNotificationFragment> create(Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider) {
    return new ProfileNotificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileNotificationFragment instance) {
    // Each call draws from the provider again, so injecting the same fragment twice replaces its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileNotificationFragment instance, ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract> presenter) {
    // This is a plain assignment with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
