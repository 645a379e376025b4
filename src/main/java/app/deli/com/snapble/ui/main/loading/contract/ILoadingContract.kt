/*
 * Interface of the loading screen's interactor; it adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.loading.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ILoadingContract : ICoreInteractor {
}
