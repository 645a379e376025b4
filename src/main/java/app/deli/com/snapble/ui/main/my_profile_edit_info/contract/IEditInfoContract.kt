/*
 * Declares the edit-info data operation: send an update-profile parameter and get back an
 * Observable of LoginResponse, on top of the shared core interactor contract.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.contract

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import io.reactivex.Observable

interface IEditInfoContract : ICoreInteractor {
    fun iPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse>
}
