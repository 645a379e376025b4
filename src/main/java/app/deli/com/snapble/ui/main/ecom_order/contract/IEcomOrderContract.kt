package app.deli.com.snapble.ui.main.ecom_order.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutResponse
import io.reactivex.Observable

interface IEcomOrderContract : ICoreInteractor {
    /**
     * Posts checkout for one cart, with the note sent alongside as given.
     */
    fun iPerformServerPostCheckOut(
        cartId: String, note: String
    ): Observable<EcomCheckOutResponse>
}
