/*
 * Interface for the full-action interactor; it adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.full_action.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IFullActionContract : ICoreInteractor
