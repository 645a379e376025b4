/*
 * Presenter contract for the order screen, adding to ICorePresenter one checkout call that takes a
 * cart id and an order note.
 */
package app.deli.com.snapble.ui.main.ecom_order.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.ecom_order.contract.IEcomOrderContract
import app.deli.com.snapble.ui.main.ecom_order.view.IEcomOrderView

interface IEcomOrderPresenter<V : IEcomOrderView, I : IEcomOrderContract> : ICorePresenter<V, I> {
    fun pPerformServerPostCheckOut(cartId: String, note: String)
}
