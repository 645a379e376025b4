/*
 * Presenter contract for the share-event screen, tied to an IShareEventView and an
 * IShareEventInteractor, with one action that starts the mini-event detail request.
 */
package app.deli.com.snapble.ui.main.share_event.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView

interface IShareEventPresenter<V : IShareEventView, I : IShareEventInteractor>: ICorePresenter<V, I> {

    fun pPerformServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam)
}
