/*
 * Gives the register image screen its own contract type, adding no members.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.contract

import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract

interface IFrgRegisterSelectImageContract : IFrgMyProfileContract {
}
