/*
 * Interactor type for the loved list; it declares nothing beyond ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ILovedListContract: ICoreInteractor{

}
