/*
 * Dagger module that binds the account-setting interfaces to their concrete classes for the
 * fragment's injection graph. Each provider returns the instance Dagger builds through the
 * concrete class's injectable constructor, so a request for the interface type resolves to that
 * object.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.AccountSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.AccountSettingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter.IAccountSettingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView

import dagger.Module
import dagger.Provides

@Module
class ProfileAccountSettingModule {
    @Provides
    internal fun provideAccountSettingContract(contract: AccountSettingContract): IAccountSettingContract {
        return contract
    }

    @Provides
    internal fun provideAccountSettingPresenter(presenter: AccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract>): IAccountSettingPresenter<IProfileAccountSettingView, IAccountSettingContract> {
        return presenter
    }
}
