/*
 * Declares the presenter actions for avatar selection, bound to a view type V and an interactor
 * type I. Each action has a matching interactor call; only the upload action also takes a Context.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter

import android.content.Context
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView
import java.io.File

interface IRegisterSelectAvatarPresenter<V : IRegisterSelectAvatarView, I : IRegisterSelectAvatarContract> :
    ICorePresenter<V, I> {
    fun pUploadPhotoAvatarToServer(context: Context, file: File)
    fun pPerformServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam)
    fun pPerformServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam)
}
