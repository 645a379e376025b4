/*
 * Implements the background-step interactor by passing each call straight to the apiHelper
 * inherited from CoreInteractor. It adds no caching, mapping or scheduling of its own, so thread
 * choice is left to whoever subscribes to the returned Observable.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.UploadImageCoverRequest
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

class RegisterSelectBackgroundContract @Inject constructor(preferenceHelper: PreferenceHelper,
                                                           apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper),
        IRegisterSelectBackgroundContract {
    override fun iUploadPhotoCoverToServer(file: File): Observable<UploadImageResponse> {
        // Only the file varies between calls; the parameter object is always a freshly built
        // default UploadImageCoverParam.
        return apiHelper.performServerUploadImageCover(file,
                UploadImageCoverRequest.UploadImageCoverParam())
    }

    override fun iPerformServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam):
            Observable<RegisterNewResponse> {
        return apiHelper.performServerGetListPlaceHolderCover(param)
    }

    override fun iPerformServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam):
            Observable<CoreResponse> {
        return apiHelper.performServerPostRegisterUpdateCover(param)
    }
}
