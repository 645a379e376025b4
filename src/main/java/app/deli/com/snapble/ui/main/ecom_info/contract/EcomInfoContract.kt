/*
 * Implements IEcomInfoContract by forwarding each call unchanged to apiHelper, which it inherits
 * from CoreInteractor. The PreferenceHelper and AppApiHelper that injection supplies to the
 * constructor go straight to that base class. No method adds scheduling, mapping or error
 * handling, so each returned Observable is the helper's own, and callers decide when to subscribe
 * and on which threads. The four lookup calls share one parameter type and one response type,
 * while the three calls keyed by addressId return a CoreResponse.
 */
package app.deli.com.snapble.ui.main.ecom_info.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressResponse
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomCountryResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest

import io.reactivex.Observable

import javax.inject.Inject

class EcomInfoContract @Inject constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, appApiHelper), IEcomInfoContract {
    override fun iPerformServerGetListAddressUser(): Observable<EcomAddressResponse> =
        apiHelper.performServerGetListAddressUser()

    /**
     * Countries, cities, districts and wards all take the same EcomCountryParam, so the level that
     * gets fetched depends only on which method is called, not on the request.
     */
    override fun iPerformServerGetListCountries(
        request: EcomCountryRequest.EcomCountryParam
    ): Observable<EcomCountryResponse> =
        apiHelper.performServerGetListCountries(request)

    override fun iPerformServerGetListCities(
        request: EcomCountryRequest.EcomCountryParam
    ): Observable<EcomCountryResponse> =
        apiHelper.performServerGetListCities(request)

    override fun iPerformServerGetListDistricts(
        request: EcomCountryRequest.EcomCountryParam
    ): Observable<EcomCountryResponse> =
        apiHelper.performServerGetListDistricts(request)

    override fun iPerformServerGetListWards(
        request: EcomCountryRequest.EcomCountryParam
    ): Observable<EcomCountryResponse> =
        apiHelper.performServerGetListWards(request)

    /**
     * Creates an address from the form payload; the update method at the end takes this same
     * payload plus the target addressId.
     */
    override fun iPerformServerPostAddress(
        request: EcomRequest.EcomUserParam
    ): Observable<CoreResponse> =
        apiHelper.performServerPostAddressUser(request)

    override fun iPerformServerPutSetDefaultAddress(
        addressId: String
    ): Observable<CoreResponse> =
        apiHelper.performServerPutSetDefaultAddress(addressId)

    override fun iPerformServerDeleteAddressUser(
        addressId: String
    ): Observable<CoreResponse> =
        apiHelper.performServerDeleteAddressUser(addressId)

    override fun iPerformServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam): Observable<CoreResponse> =
        apiHelper.performServerPutAddressUser(addressId, request)

}
