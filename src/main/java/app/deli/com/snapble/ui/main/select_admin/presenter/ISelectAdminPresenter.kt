/*
 * Presenter interface for this screen, generic over view and interactor; it adds no members to
 * ICorePresenter.
 */
package app.deli.com.snapble.ui.main.select_admin.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView

interface ISelectAdminPresenter<V : ISelectAdminView, I : ISelectAdminContract> : ICorePresenter<V, I> {
}
