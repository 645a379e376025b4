/*
 * View callbacks for the profile update screen: one delivers the loaded profile, the other signals
 * that the update was saved.
 */
package app.deli.com.snapble.ui.main.fr_register_info.view

import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.core.view.ICoreView

interface IRegisterUpdateInfoView: ICoreView {

	fun onGetUserProfile(user: LoginData)

	fun onUpdateUserDone()
}
