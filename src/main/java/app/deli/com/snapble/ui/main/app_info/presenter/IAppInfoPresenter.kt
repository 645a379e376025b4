/*
 * Presenter type for the app info screen, tied to its view and interactor types and adding nothing
 * to ICorePresenter.
 */
package app.deli.com.snapble.ui.main.app_info.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract
import app.deli.com.snapble.ui.main.app_info.view.IAppInfoView

interface IAppInfoPresenter<V : IAppInfoView, I: IAppInfoContract> : ICorePresenter<V, I> {
}
