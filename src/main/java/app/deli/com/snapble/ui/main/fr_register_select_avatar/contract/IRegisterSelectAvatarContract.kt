/*
 * Declares the network operations behind avatar selection, each returned as an RxJava Observable:
 * uploading an image file, fetching placeholder avatars for a GetPhotoParam, and posting the
 * chosen avatar with an UpdateAvatarParam.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.contract

import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import io.reactivex.Observable
import java.io.File

interface IRegisterSelectAvatarContract : ICoreInteractor {
    fun iUploadPhotoToServer(file: File): Observable<UploadImageResponse>
    fun iPerformServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam): Observable<RegisterNewResponse>
    fun iPerformServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam): Observable<CoreResponse>
}
