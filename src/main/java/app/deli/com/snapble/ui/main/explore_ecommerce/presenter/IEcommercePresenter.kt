/*
 * Declares the presenter contract for the e-commerce screen, adding one request on top of
 * ICorePresenter.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView

interface IEcommercePresenter<V: IEcommerceView, I: IEcommerceContract>: ICorePresenter<V, I> {
    /**
     * Its results are delivered to the view through executeResponse.
     */
    fun pPerformServerGetShoppingPage(request: EcomRequest.EcomParam)
}
