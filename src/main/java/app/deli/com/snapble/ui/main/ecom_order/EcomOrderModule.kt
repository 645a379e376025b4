/*
 * Dagger module that binds the order screen's contract and presenter interfaces to their concrete
 * classes. Dagger builds the concrete instances itself, and each provider simply returns what it
 * is given as the interface type.
 */
package app.deli.com.snapble.ui.main.ecom_order

import app.deli.com.snapble.ui.main.ecom_order.contract.EcomOrderContract
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract
import app.deli.com.snapble.ui.main.ecom_order.presenter.EcomOrderPresenter
import app.deli.com.snapble.ui.main.ecom_order.presenter.IEcomOrderPresenter
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView

import dagger.Module
import dagger.Provides

@Module

/**
 * Provides :
 *  IEcomOrderContract
 *  IEcomOrderPresenter<IEcomOrderView, IEcomOrderContract>
 *
 * **/
class EcomOrderModule {
    @Provides
    internal fun provideEcomOrderContract(contract: EcomOrderContract): IEcomOrderContract {
        return contract
    }

    @Provides
    internal fun provideEcomOrderPresenter(presenter: EcomOrderPresenter<IEcomOrderView, IEcomOrderContract>):
            IEcomOrderPresenter<IEcomOrderView, IEcomOrderContract> {
        return presenter
    }
}
