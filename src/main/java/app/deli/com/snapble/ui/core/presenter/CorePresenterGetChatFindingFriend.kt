/*
 * Adapts a friend-search request into a (method, interactor) callback: on invoke it logs the
 * search term, builds the interactor's GetChatFindingFriend call from the request and hands it
 * with the method name to the presenter's runApi.
 */
package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import com.github.dhl.linkablelog.Log

internal class CorePresenterGetChatFindingFriend(
    private val request: ContactRequest.GetChatFindingFriend,
    private val presenter: CorePresenter<*, *>,
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {
        Log.d("API", "pPerformServerGetChatFindingFriend ${request.search}")
        // No cache key is passed here, unlike the post-reaction loaders.
        this.presenter.runApi(
            method,
            interactor.iPerformServerGetChatFindingFriend(request)
        )

    }
}
