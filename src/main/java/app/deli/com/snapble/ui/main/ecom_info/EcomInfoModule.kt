/*
 * Dagger module that binds the concrete contract and presenter to their interfaces, so code that
 * asks for the interface types receives the instances Dagger builds for the concrete classes.
 */
package app.deli.com.snapble.ui.main.ecom_info

import app.deli.com.snapble.ui.main.ecom_info.contract.EcomInfoContract
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract
import app.deli.com.snapble.ui.main.ecom_info.presenter.EcomInfoPresenter
import app.deli.com.snapble.ui.main.ecom_info.presenter.IEcomInfoPresenter
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView

import dagger.Module
import dagger.Provides

@Module
class EcomInfoModule {
    @Provides
    internal fun provideEcomInfoContract(contract: EcomInfoContract): IEcomInfoContract {
        return contract
    }

    /**
     * The presenter binding keeps its view and contract type arguments, so it only matches
     * requests for exactly IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract>.
     */
    @Provides
    internal fun provideEcomInfoPresenter(presenter: EcomInfoPresenter<IEcomInfoView, IEcomInfoContract>)
            : IEcomInfoPresenter<IEcomInfoView, IEcomInfoContract> {
        return presenter
    }
}
