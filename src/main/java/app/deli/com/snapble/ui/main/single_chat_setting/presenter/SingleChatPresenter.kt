/*
 * Routes server responses for the single chat settings screen to its view. executeResponse gets
 * each finished call tagged with an endpoint name. Block and unblock calls and conversation
 * deletion report plain success. Contact edit, pin and mute calls forward the response code. Any
 * other endpoint is passed to CorePresenter. Every view call uses a safe call, so nothing is shown
 * when no view is attached.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SingleChatPresenter<V : ISingleChatView, I : ISingleChatContract> @Inject internal constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    ISingleChatPresenter<V, I> {

    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        // Both CorePresenter and ISingleChatPresenter supply a body, so Kotlin requires naming the
        // one to run; this picks the class implementation.
        super<CorePresenter>.pPerformServerPostUpdateFirebaseLink(request)
    }

    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // Matching is by exact string, so an endpoint name spelled any other way falls to the else
        // branch.
        when (method) {
            "ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER",
            "ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER" -> {
                view?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_PUT_EDIT_CONTACT",
            "ENDPOINT_SERVER_POST_UNPIN_CONVERSATION",
            "ENDPOINT_SERVER_POST_PIN_CONVERSATION",
            "ENDPOINT_SERVER_POST_MUTE_CONVERSATION",
            "ENDPOINT_SERVER_POST_UNMUTE_CONVERSATION" -> {
                // A response that is not a CoreResponse, or one with a null code, ends the method
                // here and the view is not refreshed.
                val msCode = (response as? CoreResponse)?.code ?: return
                view?.vRefreshApiResponse(method,msCode)
            }
            "ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION" -> view?.vOnCallApiSuccess(method)
            else -> {
                // The spread operator passes arr on as the same vararg values instead of as a
                // single array argument.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }

}
