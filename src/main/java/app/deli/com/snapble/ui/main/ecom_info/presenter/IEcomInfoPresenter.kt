/*
 * Declares the address screen's presenter operations on top of ICorePresenter. Every method
 * returns nothing, so results reach the view only through the presenter's response handling.
 */
package app.deli.com.snapble.ui.main.ecom_info.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest

interface IEcomInfoPresenter<V : IEcomInfoView, I : IEcomInfoContract> : ICorePresenter<V, I> {

    fun pPerformServerGetListAddressUser()
    fun pPerformServerGetListCountries(request: EcomCountryRequest.EcomCountryParam)
    fun pPerformServerGetListCities(request: EcomCountryRequest.EcomCountryParam)
    fun pPerformServerGetListDistricts(request: EcomCountryRequest.EcomCountryParam)
    fun pPerformServerGetListWards(request: EcomCountryRequest.EcomCountryParam)
    fun pPerformServerPostAddress(request: EcomRequest.EcomUserParam)
    fun pPerformServerPutSetDefaultAddress(addressId: String)
    fun pPerformServerDeleteAddressUser(addressId: String)
    fun pPerformServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam)
}
