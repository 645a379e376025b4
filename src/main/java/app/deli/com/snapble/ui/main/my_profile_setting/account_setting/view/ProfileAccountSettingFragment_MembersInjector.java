/*
 * Sets the presenter field of a ProfileAccountSettingFragment from a Dagger provider.
 * injectMembers takes one presenter from the stored provider and passes it to injectPresenter,
 * which writes it straight into the fragment's field, so that field must be reachable from this
 * package.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view;

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAccountSettingFragment_MembersInjector
        implements MembersInjector<ProfileAccountSettingFragment> {
    /**
     * This provider is asked once per injectMembers call. Whether the fragment gets a new
     * presenter or a shared one depends on the provider passed in.
     */
    private final Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>>
            presenterProvider;

    public ProfileAccountSettingFragment_MembersInjector(
            Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>>
                    presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileAccountSettingFragment> create(
            Provider<AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>>
                    presenterProvider) {

        return new ProfileAccountSettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileAccountSettingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point that assigns a presenter built elsewhere, without going through the
     * provider. It replaces any presenter the fragment already holds.
     */
    public static void injectPresenter(
            ProfileAccountSettingFragment instance,
            AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract> presenter) {
        instance.presenter = presenter;
    }
}
