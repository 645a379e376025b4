/*
 * Interactor contract for sending an updated user profile through the network layer.
 */
package app.deli.com.snapble.ui.main.fr_register_info.contract

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

interface IRegisterUpdateInfoContract: ICoreInteractor {

    /**
     * Returns the server's reply as an Observable of LoginResponse, which the presenter passes to
     * runApi.
     */
    fun requestUpdateProfileApi(request: UpdateProfileRequest.UpdateProfileParam) : Observable<LoginResponse>
}
