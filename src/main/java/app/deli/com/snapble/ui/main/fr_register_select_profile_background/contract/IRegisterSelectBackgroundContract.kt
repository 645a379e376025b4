package app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract

import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

import java.io.File

/**
 * Interactor operations for the background step, each returning an RxJava Observable that the
 * presenter subscribes to. They cover fetching the placeholder covers, uploading a cover file and
 * posting the chosen cover for registration.
 */
interface IRegisterSelectBackgroundContract : ICoreInteractor {
    fun iPerformServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse>

    fun iUploadPhotoCoverToServer(file: File): Observable<UploadImageResponse>

    /**
     * The caller gets only a CoreResponse back, with no cover data.
     */
    fun iPerformServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam):
            Observable<CoreResponse>
}
