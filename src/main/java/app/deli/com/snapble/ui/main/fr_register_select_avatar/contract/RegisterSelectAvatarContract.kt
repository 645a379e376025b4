/*
 * Serves the avatar-selection network calls by forwarding each one to the apiHelper inherited from
 * CoreInteractor. Each Observable is returned exactly as apiHelper gives it, without mapping,
 * scheduling or error handling. The presenter subscribes to these observables, so threading and
 * result handling happen there. preferenceHelper is passed to the base class and no method here
 * reads it.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.UploadImageAvatarRequest
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class RegisterSelectAvatarContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IRegisterSelectAvatarContract {

    /**
     * Sends the file together with a new UploadImageAvatarParam built with no arguments, so
     * callers cannot supply upload options through this method.
     */
    override fun iUploadPhotoToServer(file: File): Observable<UploadImageResponse> {
        return apiHelper.performServerUploadImageAvatar(
            file, UploadImageAvatarRequest.UploadImageAvatarParam()
        )
    }

    override fun iPerformServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse> {
        return apiHelper.performServerGetListPlaceHolderAvatar(param)
    }

    override fun iPerformServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam): Observable<CoreResponse> {
        return apiHelper.performServerPostRegisterUpdateAvatar(param)
    }

}
