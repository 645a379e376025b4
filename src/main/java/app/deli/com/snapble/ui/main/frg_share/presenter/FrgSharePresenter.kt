/*
 * Turns API responses for the share screen into view updates. executeResponse picks a branch by
 * endpoint name and safe-casts the response to that endpoint's type. When the response holds data,
 * it pushes the pagination and then the list of friends or rooms to the view.
 * pPerformServerGetXmppConversationsNormal starts the conversations request through initApi and
 * runApi under the same endpoint name that executeResponse matches. An unlisted endpoint name, or
 * a response of another type, is dropped without any call to the view.
 */
package app.deli.com.snapble.ui.main.frg_share.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.ui.main.frg_share.view.IFrgShareView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FrgSharePresenter<V : IFrgShareView, C : IFrgShareContract> @Inject constructor(
  contract: C, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgSharePresenter<V, C> {
  override fun <T> executeResponse(
      method: String,
      response: T,
      options: Any?,
      isFromPush: Boolean?,
      vararg arr: String
  ) {
    // In every branch the pagination call comes before the list call, and a null data block skips
    // both.
    when (method) {
      "ENDPOINT_SERVER_GET_FIND_FRIEND" -> (response as? FindFriendResponse)?.let { rsp ->
        rsp.data?.let {
          // Fall back to a default pagination when the server sends none
          getView()?.vRefreshPagination(
              method, it.pagination ?: Pagination()
          )
          getView()?.vRefreshGeneralData(method, it.friends)
        }
      }
      "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> (response as? XmppConversationResponse)?.let { rsp ->
        rsp.data?.let { data ->
          getView()?.vRefreshPagination(method, data.pagination)
          getView()?.vRefreshGeneralData(method, data.rooms)
        }
      }
      "ENDPOINT_SERVER_GET_LIST_RECENT_CHAT" -> (response as? SearchAllConversationResponse)?.let { rsp ->
        rsp.data?.let { data ->
          data.pagination?.let {
            getView()?.vRefreshPagination(method, it)
          }
          getView()?.vRefreshGeneralData(method, data.rooms)
        }
      }
    }
  }

  override fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest) {
    initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") { method, it ->
      runApi(
          method, it.iPerformServerGetXmppConversations(request), request
      )
    }
  }
}
