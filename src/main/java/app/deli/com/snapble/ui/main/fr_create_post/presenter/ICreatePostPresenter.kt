/*
 * Declares the create-post presenter's two requests on top of the core presenter contract, typed
 * by the view and interactor it drives.
 */
package app.deli.com.snapble.ui.main.fr_create_post.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView

interface ICreatePostPresenter<V : ICreatePostView, I : ICreatePostInteractor> : ICorePresenter<V, I> {

    /**
     * Asks for one page of active events, as described by the request.
     */
    fun pGetListActiveEventWithPage(request : AvailableEventRequest.AvailableEventParam)

    fun pSubmitPost(request : NewCreatePostParam)
}
