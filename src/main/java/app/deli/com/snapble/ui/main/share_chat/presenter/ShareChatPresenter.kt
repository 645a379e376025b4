/*
 * Passes every server response to the core presenter first. For the media-list method, it then
 * unpacks an EventResponse and sends its pagination and its posts to the attached view, with the
 * pagination going first.
 */
package app.deli.com.snapble.ui.main.share_chat.presenter

import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_chat.contract.IShareChatContract
import app.deli.com.snapble.ui.main.share_chat.view.IShareChatView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ShareChatPresenter<V : IShareChatView, I : IShareChatContract> @Inject internal constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IShareChatPresenter<V, I> {

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs for every method, so this override only adds to it.
        super.executeResponse(method, response, options, isFromPush, *arr)

        // Only this method name gets extra handling here. Any other method gets just the base
        // handling.
        if (method == "ENDPOINT_SERVER_GET_LIST_MEDIA") {
            (response as? EventResponse)?.data?.let { ls ->
                ls.pagination?.let {
                    // This is sent only when pagination is present. If the cast fails or data is
                    // null, neither view call happens.
                    getView()?.vRefreshPagination(method, it)
                }

                // The posts may be null. The view treats a null list as nothing to add.
                getView()?.vRefreshListData(method, ls.posts)
            }
        }
    }
}
