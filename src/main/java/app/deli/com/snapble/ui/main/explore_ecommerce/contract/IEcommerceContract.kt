/*
 * Declares the interactor call that fetches the shopping page for the given parameters as an
 * RxJava Observable.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomShoppingPageResponse

import io.reactivex.Observable

interface IEcommerceContract : ICoreInteractor {

    fun iPerformServerGetShoppingPage(request: EcomRequest.EcomParam): Observable<EcomShoppingPageResponse>
}
