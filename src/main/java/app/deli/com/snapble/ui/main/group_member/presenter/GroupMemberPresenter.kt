/*
 * Presenter for the group-member screen that starts two API calls and routes their results back to
 * the view by method name. Each p-method sets a method string and hands initApi a lambda that runs
 * the matching contact Observable through runApi. executeResponse later branches on that same
 * string. Any string not handled here falls through to CorePresenter.
 */
package app.deli.com.snapble.ui.main.group_member.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact
import app.deli.com.snapble.ui.main.group_member.view.IGroupMemberView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GroupMemberPresenter <V : IGroupMemberView, I : IGroupMemberContact> @Inject
internal constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IGroupMemPresenter<V, I> {
    // The method string decides the cast, so a response whose type does not match its method name
    // fails with a ClassCastException.
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        if (method == "ENDPOINT_SERVER_XMPP_GET_MEMBERS") {
            var response: XmppConversationMemberResponse = response as XmppConversationMemberResponse
            // Nothing reaches the view when data is null; otherwise pagination is pushed before
            // the member list.
            response?.data?.let {
                var pagination = it.pagination
                view?.vRefreshPagination(method, pagination)

                view?.vRefreshGeneralData(method, it.members)
            }
        } else if (method == "ENDPOINT_SERVER_XMPP_REMOVE_MEMBER") {
            var response: CoreResponse = response as CoreResponse
            view?.vRefreshApiResponse(method, "it", options)
        } else {
            super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

    override fun pPerformServerGetConversationMembers(request: XmppRoomRequest) {
        var method: String = "ENDPOINT_SERVER_XMPP_GET_MEMBERS"
        initApi(method) { method, contact -> runApi(method, contact.iPerformServerGetConversationMembers(request), request) }
    }

    override fun pPerformServerPostXmppRemoveMember(conversationId: String?, memberID: String?) {
        var method: String = "ENDPOINT_SERVER_XMPP_REMOVE_MEMBER"
        // memberID goes to runApi as its options argument, and the remove branch above passes
        // whatever options it receives on to the view.
        initApi(method) { method, contact -> runApi(method, contact.iPerformServerPostRemoveMember(conversationId = conversationId, memberID = memberID), memberID) }
    }
}
