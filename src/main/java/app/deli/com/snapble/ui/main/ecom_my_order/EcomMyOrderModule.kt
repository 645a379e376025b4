/*
 * Dagger module that binds the my-order screen's concrete contract and presenter to their
 * interfaces. Code that injects an interface receives the concrete class, which Dagger builds
 * itself.
 */
package app.deli.com.snapble.ui.main.ecom_my_order

import app.deli.com.snapble.ui.main.ecom_my_order.contract.EcomMyOrderContract
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.EcomMyOrderPresenter
import app.deli.com.snapble.ui.main.ecom_my_order.presenter.IEcomMyOrderPresenter
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView
import dagger.Module
import dagger.Provides

@Module
class EcomMyOrderModule {

    @Provides
    internal fun provideEcomMyOrderContract(contract: EcomMyOrderContract)
            : IEcomMyOrderContract = contract

    /**
     * The generic arguments must match exactly, because Dagger keys this binding on the full
     * parameterized type IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>.
     */
    @Provides
    internal fun provideEcomMyOrderPresenter(presenter: EcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract>)
            : IEcomMyOrderPresenter<IEcomMyOrderView, IEcomMyOrderContract> = presenter
}
