/*
 * Dagger bindings for the e-commerce screen. Each provider receives a concrete class that Dagger
 * builds through its own injectable constructor and returns it as its interface. This lets
 * requests for the contract and presenter interfaces resolve to EcommerceContract and
 * EcommercePresenter.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce

import app.deli.com.snapble.ui.main.explore_ecommerce.contract.EcommerceContract
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.EcommercePresenter
import app.deli.com.snapble.ui.main.explore_ecommerce.presenter.IEcommercePresenter
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView
import dagger.Module
import dagger.Provides

@Module
class EcommerceModule {
    @Provides
    internal fun provideEcommerceContract(contract: EcommerceContract): IEcommerceContract =
        contract

    @Provides
    internal fun provideEcommercePresenter(presenter: EcommercePresenter
        <IEcommerceView, IEcommerceContract>): IEcommercePresenter<IEcommerceView, IEcommerceContract> =
        presenter
}
