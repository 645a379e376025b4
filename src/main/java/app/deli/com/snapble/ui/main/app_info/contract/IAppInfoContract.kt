/*
 * Interactor type for the app info screen, adding no members to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.app_info.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IAppInfoContract : ICoreInteractor {
}
