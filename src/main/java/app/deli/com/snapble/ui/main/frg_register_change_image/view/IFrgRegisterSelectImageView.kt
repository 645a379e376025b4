/*
 * Declares a view interface that inherits all of IFrgMyProfileView's members and adds none.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.view

import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView

interface IFrgRegisterSelectImageView : IFrgMyProfileView {
}
