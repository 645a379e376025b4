/*
 * Dagger bindings for the app-setting screen: each provider hands back its injected argument, so a
 * request for an interface is met by the concrete class built through its @Inject constructor.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.AppSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.AppSettingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter.IAppSettingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.IProfileAppSettingView

import dagger.Module
import dagger.Provides

@Module
class ProfileAppSettingModule {

    /**
     * This binding exists only for these exact view and contract type arguments; other generic
     * arguments get no binding here.
     */
    @Provides
    internal fun provideAppSettingPresenter(
        presenter: AppSettingPresenter<IProfileAppSettingView, IAppSettingContract>
    ): IAppSettingPresenter<IProfileAppSettingView, IAppSettingContract> = presenter

    @Provides
    internal fun provideAppSettingContract(contract: AppSettingContract): IAppSettingContract =
        contract
}
