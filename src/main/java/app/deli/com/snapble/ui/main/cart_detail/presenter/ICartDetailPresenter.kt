/*
 * Declares the cart-detail presenter's four server operations on top of the core presenter. Each
 * takes a typed request parameter and returns nothing.
 */
package app.deli.com.snapble.ui.main.cart_detail.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest

interface ICartDetailPresenter<V : ICartDetailView, I : ICartDetailContract> : ICorePresenter<V, I> {
    fun pPerformServerGetEcomProductDetail(request: EcomRequest.EcomParam)
    fun pPerformServerPostEcomAddProduct(request: EcomRequest.ListProductParam)
    fun pPerformServerPostLikeProduct(request: EcomRequest.LikeProductParam)
    /**
     * Follow-shop takes its request type from the cart-detail package, while the other three take
     * e-commerce request types.
     */
    fun pPerformServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam)
}
