/*
 * Loading presenter interface, bounding the view to ILoadingView and the interactor to
 * ILoadingContract; it adds nothing to ICorePresenter.
 */
package app.deli.com.snapble.ui.main.loading.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract
import app.deli.com.snapble.ui.main.loading.view.ILoadingView

interface ILoadingPresenter<V : ILoadingView, I : ILoadingContract>: ICorePresenter<V, I> {
}
