/*
 * Presenter interface the edit-post view calls to request a page of active events or to submit the
 * edited post, adding these two actions to the shared ICorePresenter behavior.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.ui.main.frg_edit_post.contract.IFrgEditPostContract
import app.deli.com.snapble.ui.main.frg_edit_post.view.IFrgEditPostView

interface IFrgEditPostPresenter<V : IFrgEditPostView, C : IFrgEditPostContract> : ICorePresenter<V, C> {

    fun pGetListActiveEventWithPage(request: AvailableEventRequest.AvailableEventParam)

    fun pSubmitPost(request: NewCreatePostParam)
}
