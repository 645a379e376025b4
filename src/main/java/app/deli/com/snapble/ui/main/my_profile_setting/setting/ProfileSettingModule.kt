/*
 * Dagger module for the profile-setting screen that binds its interfaces to concrete classes. Each
 * provider receives the injected implementation and returns it typed as the interface, so the
 * fragment can request its presenter by interface and the presenter can request its interactor the
 * same way.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting

import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.ProfileSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.IProfileSettingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter.ProfileSettingPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.IProfileSettingView
import dagger.Module
import dagger.Provides

@Module
class ProfileSettingModule {

    @Provides
    internal fun provideProfileSettingContract(contract: ProfileSettingContract): IProfileSettingContract {
        return contract
    }

    /**
     * The generic type arguments must match the ones used at the injection site, because Dagger
     * keys a binding by its full parameterised type.
     */
    @Provides
    internal fun provideProfileSettingPresenter(presenter: ProfileSettingPresenter<IProfileSettingView, IProfileSettingContract>): IProfileSettingPresenter<IProfileSettingView, IProfileSettingContract> {
        return presenter
    }


}
