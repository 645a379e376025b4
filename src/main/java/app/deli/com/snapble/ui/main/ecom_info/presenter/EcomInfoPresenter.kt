/*
 * Connects the e-commerce address screen to its contract through the shared CorePresenter
 * machinery. Each pPerform method hands initApi a fixed endpoint key and a lambda that passes the
 * contract's call to runApi. executeResponse dispatches on the same key strings. The list
 * endpoints forward their list to vRefreshGeneralData. Add, edit, set-default and delete forward
 * only the response code to vRefreshApiResponse. Keys with no branch get only the superclass
 * handling.
 */
package app.deli.com.snapble.ui.main.ecom_info.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.ecom_info.contract.IEcomInfoContract
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressResponse
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomCountryResponse
import app.deli.com.snapble.ui.main.ecom_info.view.IEcomInfoView
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EcomInfoPresenter <V : IEcomInfoView, I : IEcomInfoContract> @Inject constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable:CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
        IEcomInfoPresenter<V, I>{


    /**
     * Runs the superclass handler first, then routes by method key. Each branch does nothing if
     * the response has an unexpected type, if data or list is null, or if no view is attached, so
     * the view is never handed a null list or code.
     */
    override fun <T> executeResponse(method:String, response: T, options:Any?, isFromPush:Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        when(method) {
            "ENDPOINT_SERVER_GET_ECOM_LIST_ADDRESS_USER" -> {
                val addressResponse = if(response is EcomAddressResponse) response else null
                addressResponse?.data?.list?.let { list ->
                    getView()?.vRefreshGeneralData(method, list)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_CITIES", "ENDPOINT_SERVER_GET_LIST_COUNTRIES",
            "ENDPOINT_SERVER_GET_LIST_DISTRICTS", "ENDPOINT_SERVER_GET_LIST_WARDS"-> {
                // Countries, cities, districts and wards all arrive as EcomCountryResponse, so the
                // view can tell them apart only by the method key passed with the list.
                val countryResponse = if(response is EcomCountryResponse) response else null
                countryResponse?.data?.list?.let { list ->
                    getView()?.vRefreshGeneralData(method, list)
                }
            }
            "ENDPOINT_SERVER_POST_ECOM_ADD_ADDRESS_USER", "ENDPOINT_SERVER_PUT_ECOM_EDIT_ADDRESS_USER",
            "ENDPOINT_SERVER_PUT_SET_DEFAULT_ADDRESS", "ENDPOINT_SERVER_DELETE_ECOM_DELETE_ADDRESS_USER" -> {
                // Mutation endpoints pass only the CoreResponse code to the view; if that code is
                // null, the view is not notified at all.
                val coreResponse = if(response is CoreResponse) response else null
                coreResponse?.code?.let { code ->
                    getView()?.vRefreshApiResponse(method, code)
                }
            }
        }

    }

    /**
     * Loads the user's saved addresses; its key matches the EcomAddressResponse branch of
     * executeResponse.
     */
    override fun pPerformServerGetListAddressUser() {


        initApi("ENDPOINT_SERVER_GET_ECOM_LIST_ADDRESS_USER") { method, contract ->
            runApi(method, contract.iPerformServerGetListAddressUser())

        }
    }

    /**
     * All four location lookups take the same EcomCountryParam and differ only in key and contract
     * call; each key matches the shared EcomCountryResponse branch.
     */
    override fun pPerformServerGetListCountries( request: EcomCountryRequest.EcomCountryParam) {


        initApi("ENDPOINT_SERVER_GET_LIST_COUNTRIES") { method, contract ->
            runApi(method, contract.iPerformServerGetListCountries(request))

        }
    }

    override fun pPerformServerGetListCities(request: EcomCountryRequest.EcomCountryParam) {


        initApi("ENDPOINT_SERVER_GET_LIST_CITIES") { method, contract ->
            runApi(method, contract.iPerformServerGetListCities(request))

        }
    }

    override fun pPerformServerGetListDistricts( request: EcomCountryRequest.EcomCountryParam) {


        initApi("ENDPOINT_SERVER_GET_LIST_DISTRICTS") { method, contract ->
            runApi(method, contract.iPerformServerGetListDistricts(request))

        }
    }

    override fun pPerformServerGetListWards(request: EcomCountryRequest.EcomCountryParam) {


        initApi("ENDPOINT_SERVER_GET_LIST_WARDS") { method, contract ->
            runApi(method, contract.iPerformServerGetListWards(request))

        }
    }

    /**
     * Creates an address; its key falls in the code-only branch, so the view gets back a status
     * code and no address data.
     */
    override fun pPerformServerPostAddress(request: EcomRequest.EcomUserParam) {


        initApi("ENDPOINT_SERVER_POST_ECOM_ADD_ADDRESS_USER") { method, contract ->
            runApi(method, contract.iPerformServerPostAddress(request))

        }
    }

    override fun pPerformServerPutSetDefaultAddress(addressId: String) {


        initApi("ENDPOINT_SERVER_PUT_SET_DEFAULT_ADDRESS") { method, contract ->
            runApi(method, contract.iPerformServerPutSetDefaultAddress(addressId))

        }
    }

    override fun pPerformServerDeleteAddressUser(addressId: String) {


        initApi("ENDPOINT_SERVER_DELETE_ECOM_DELETE_ADDRESS_USER") { method, contract ->
            runApi(method, contract.iPerformServerDeleteAddressUser(addressId))

        }
    }

    /**
     * Edit needs both the address id and the full EcomUserParam, unlike set-default and delete,
     * which send only the id.
     */
    override fun pPerformServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam) {

        initApi("ENDPOINT_SERVER_PUT_ECOM_EDIT_ADDRESS_USER") { method, contract ->
            runApi(method, contract.iPerformServerPutAddressUser(addressId, request))

        }
    }

}
