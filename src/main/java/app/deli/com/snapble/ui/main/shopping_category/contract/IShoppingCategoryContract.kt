package app.deli.com.snapble.ui.main.shopping_category.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductResponse
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomShoppingFilterResponse

import io.reactivex.Observable

/**
 * Contract
 */
interface IShoppingCategoryContract : ICoreInteractor {

    /**
     * Retrieve e commerce products
     */
    fun iPerformServerGetEcomListProducts(request: EcomRequest.EcomParam): Observable<EcomListProductResponse>

    /**
     * Retrieve filter properties
     */
    fun iPerformServerGetFilterProperty(): Observable<EcomShoppingFilterResponse>

    /**
     * Filter
     */
    fun iPerformServerPostFilterProperty(request: EcomFilterRequest.FilterParam): Observable<EcomListProductResponse>

}
