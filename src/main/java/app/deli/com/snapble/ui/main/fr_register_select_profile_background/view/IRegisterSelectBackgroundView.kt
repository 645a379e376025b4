/*
 * Interface the presenter uses to report back to the background-selection screen: cover options to
 * show, user profile to display, a finished cover upload, and a completed cover update.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.view

import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.view.ICoreView

interface IRegisterSelectBackgroundView : ICoreView {
    fun vRefreshOptionImageList(images: List<RegisterPhotoData>)
    fun onUpdateBackgroundDone()
    fun onGetUserProfile(user: LoginData?)
    fun vUploadCoverSuccess(url: UploadImageResponse)
}
