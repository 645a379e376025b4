/*
 * Dagger bindings that hand out the cart-detail contract and presenter under their interface
 * types, so any injection point asking for an interface gets the concrete class Dagger constructs.
 */
package app.deli.com.snapble.ui.main.cart_detail

import app.deli.com.snapble.ui.main.cart_detail.contract.CartDetailContract
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter
import app.deli.com.snapble.ui.main.cart_detail.presenter.ICartDetailPresenter
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView
import dagger.Module
import dagger.Provides

@Module
class CartDetailModule {
    @Provides
    internal fun provideCartDetailContract(contract: CartDetailContract): ICartDetailContract {
        return contract
    }

    @Provides
    internal fun provideEcommercePresenter(presenter: CartDetailPresenter<ICartDetailView, ICartDetailContract>) : ICartDetailPresenter<ICartDetailView, ICartDetailContract> {
        return presenter
    }
}
