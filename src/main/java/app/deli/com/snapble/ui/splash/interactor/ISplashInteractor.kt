/*
 * Marker contract for the splash interactor that adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.splash.interactor

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ISplashInteractor : ICoreInteractor {

}
