/*
 * Declares the three server calls the shopping category presenter offers: loading the product
 * list, reading the filter options and posting a chosen filter, all tied to the same view and
 * contract types.
 */
package app.deli.com.snapble.ui.main.shopping_category.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView

interface IShoppingCategoryPresenter<V: IShoppingCategoryView, I: IShoppingCategoryContract>: ICorePresenter<V, I> {

    fun pPerformServerGetEcomListProducts(request: EcomRequest.EcomParam)
    fun pPerformServerGetFilterProperty()
    fun pPerformServerPostFilterProperty(request: EcomFilterRequest.FilterParam)
}
