/*
 * Declares the address operations the info screen may call: listing the user's addresses, looking
 * up countries, cities, districts and wards, and creating, updating, deleting or marking an
 * address as default. Because it extends ICoreInteractor, callers can hold one reference for both
 * these and the shared core operations. Each method returns an Observable, so callers decide when
 * to subscribe.
 */
package app.deli.com.snapble.ui.main.ecom_info.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressResponse
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomCountryResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest

import io.reactivex.Observable

interface IEcomInfoContract : ICoreInteractor {

    fun iPerformServerGetListAddressUser() : Observable<EcomAddressResponse>

    fun iPerformServerGetListCountries(request: EcomCountryRequest.EcomCountryParam) : Observable<EcomCountryResponse>

    fun iPerformServerGetListCities(request: EcomCountryRequest.EcomCountryParam) : Observable<EcomCountryResponse>

    fun iPerformServerGetListDistricts(request: EcomCountryRequest.EcomCountryParam) : Observable<EcomCountryResponse>

    fun iPerformServerGetListWards(request: EcomCountryRequest.EcomCountryParam) : Observable<EcomCountryResponse>

    fun iPerformServerPostAddress(request: EcomRequest.EcomUserParam) : Observable<CoreResponse>

    /**
     * The address is picked by its string id alone; this method takes no request body.
     */
    fun iPerformServerPutSetDefaultAddress(addressId: String) : Observable<CoreResponse>

    fun iPerformServerDeleteAddressUser(addressId: String) : Observable<CoreResponse>

    fun iPerformServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam): Observable<CoreResponse>
}
