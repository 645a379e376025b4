/*
 * Presenter type for the register image screen: the my-profile presenter interface with its view
 * and contract parameters narrowed to this screen's interfaces.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.presenter

import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView

interface IFrgRegisterSelectImagePresenter<V : IFrgRegisterSelectImageView, C : IFrgRegisterSelectImageContract> :
        IFrgMyProfilePresenter<V, C>
