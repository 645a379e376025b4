/*
 * Interactor interface for this screen; it adds no members to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.select_admin.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface ISelectAdminContract : ICoreInteractor {
}
