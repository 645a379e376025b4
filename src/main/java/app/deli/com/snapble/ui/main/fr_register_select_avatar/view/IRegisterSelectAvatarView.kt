/*
 * Callbacks that feed the avatar-selection screen its placeholder photo pages, finished avatar and
 * cover uploads, and the completion of the avatar update.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.view

import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.core.view.ICoreView

interface IRegisterSelectAvatarView : ICoreView {
    fun vRefreshOptionImageList(images: List<RegisterPhotoData>)
    fun onUpdateAvatarDone()
    fun vUploadAvatarSuccess(url: UploadImageResponse)
    fun vUploadCoverSuccess(url: UploadImageResponse)
}
