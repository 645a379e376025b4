/*
 * Fills the presenter field of a ProfileSettingFragment. injectMembers takes one presenter from
 * the stored provider and passes it to injectPresenter, which assigns it directly to the
 * fragment's field. Because it assigns the field directly, the field cannot be private.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.view;

import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.ProfileSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingFragment_MembersInjector
    implements MembersInjector<ProfileSettingFragment> {
  private final Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>>
      presenterProvider;

  public ProfileSettingFragment_MembersInjector(
      Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileSettingFragment> create(
      Provider<ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>>
          presenterProvider) {
    return new ProfileSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingFragment instance) {
    // Each call makes one provider lookup. Injecting the same fragment again overwrites its
    // presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ProfileSettingFragment instance,
      ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract> presenter) {
    instance.presenter = presenter;
  }
}
