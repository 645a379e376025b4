/*
 * Declares the order presenter's two requests on top of the core presenter: one loads a page of
 * order history by page number, the other loads a single order by id.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.ecom_my_order.contract.IEcomMyOrderContract
import app.deli.com.snapble.ui.main.ecom_my_order.view.IEcomMyOrderView

interface IEcomMyOrderPresenter<V : IEcomMyOrderView, I : IEcomMyOrderContract> : ICorePresenter<V,I> {

    fun pPerformServerGetMyOrder(page: Int)

    fun pPerformServerGetOrderDetail(orderId: String)
}
