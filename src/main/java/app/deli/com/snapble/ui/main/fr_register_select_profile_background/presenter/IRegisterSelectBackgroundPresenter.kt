/*
 * Presenter operations for the background step, tied to its view and contract types through the
 * generic bounds. Each method starts one request and returns nothing; results reach the view
 * through its callbacks.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter

import android.content.Context

import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.IRegisterSelectBackgroundView

import java.io.File

interface IRegisterSelectBackgroundPresenter<V : IRegisterSelectBackgroundView,
        I : IRegisterSelectBackgroundContract>
    : ICorePresenter<V, I> {
    fun pPerformServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam)

    /**
     * The Context is needed to build the multipart request and to reach the Volley queue.
     */
    fun pUploadPhotoCoverToServer(context: Context, file: File)

    fun pPerformServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam)
}
