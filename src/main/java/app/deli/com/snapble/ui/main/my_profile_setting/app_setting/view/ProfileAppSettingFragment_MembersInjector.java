/*
 * Sets the presenter field of a ProfileAppSettingFragment. injectMembers takes one
 * AppSettingPresenter, typed to IProfileAppSettingView and IAppSettingContract, from the stored
 * provider. It passes that presenter to injectPresenter, which assigns it directly to the
 * fragment's field.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view;

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.AppSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAppSettingFragment_MembersInjector
        implements MembersInjector<ProfileAppSettingFragment> {
    /**
     * This provider is queried once per injectMembers call, so a fragment injected twice asks for
     * two presenters. Whether those are the same object depends on the provider.
     */
    private final Provider<
                    AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>>
            presenterProvider;

    public ProfileAppSettingFragment_MembersInjector(
            Provider<
                            AppSettingPresenter<
                                    IProfileAppSettingView, IAppSettingContract>>
                    presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileAppSettingFragment> create(
            Provider<
                            AppSettingPresenter<
                                    IProfileAppSettingView, IAppSettingContract>>
                    presenterProvider) {
        return new ProfileAppSettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileAppSettingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static assignment that works with a presenter built elsewhere. It replaces any presenter the
     * fragment already holds.
     */
    public static void injectPresenter(
            ProfileAppSettingFragment instance,
            AppSettingPresenter<IProfileAppSettingView, IAppSettingContract> presenter) {
        instance.presenter = presenter;
    }
}
