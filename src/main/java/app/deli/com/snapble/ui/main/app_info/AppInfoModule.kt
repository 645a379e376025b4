/*
 * Dagger bindings for the app info screen: each method takes an instance that Dagger builds
 * through that class's @Inject constructor and returns it unchanged, so a request for the
 * interface type gets the concrete class.
 */
package app.deli.com.snapble.ui.main.app_info

import app.deli.com.snapble.ui.main.app_info.contract.AppInfoContract
import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract
import app.deli.com.snapble.ui.main.app_info.presenter.AppInfoPresenter
import app.deli.com.snapble.ui.main.app_info.presenter.IAppInfoPresenter
import app.deli.com.snapble.ui.main.app_info.view.IAppInfoView
import dagger.Module
import dagger.Provides

@Module
class AppInfoModule {

    @Provides
    internal fun provideAppInfoContract(contract: AppInfoContract): IAppInfoContract{
        return contract
    }

    @Provides
    internal fun provideAppInfoPresenter(presenter: AppInfoPresenter<IAppInfoView, IAppInfoContract>)
            : IAppInfoPresenter<IAppInfoView, IAppInfoContract>{
        return presenter
    }
}
