/*
 * Presenter that starts the group-creation and add-member calls and turns their responses, plus
 * find-friend results, into view callbacks. Each p-method hands an endpoint name to initApi, and
 * executeResponse switches on that same string to pick the response type it expects and what it
 * passes to the view. Any other name goes to CorePresenter.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ChoosePeoplePresenter<V : IChoosePeopleView, I : IChoosePeopleContract> @Inject constructor(
        contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable)
        , IChoosePeoplePresenter<V, I> {

    /**
     * T is unchecked, so each branch tests the runtime class and does nothing when the response
     * has a different type.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_POST_CREATE_GROUP" -> {
                val res = if (response is XmppConversationDetailResponse) response else null
                res?.run {
                    // The elvis return leaves executeResponse entirely when data is null, so the
                    // view gets no callback at all.
                    getView()?.vRefreshApiResponse(method, this.data ?: return)
                }
            }

            "ENDPOINT_SERVER_XMPP_ADD_MEMBER" -> {
                val res = if (response is CoreResponse) response else null
                res?.run {
                    // The presenter itself is handed to the view here, not the response
                    getView()?.vRefreshApiResponse(method, this@ChoosePeoplePresenter)
                }
            }

            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                val res = if (response is FindFriendResponse) response else null
                res?.run {
                    // Null data ends the handling here, so neither view call below is made.
                    val data = res.data ?: return
                    // A missing pagination block is replaced by a default Pagination(), and
                    // pagination reaches the view before the friend list.
                    getView()?.vRefreshPagination(method, data.pagination ?: Pagination())
                    getView()?.vRefreshGeneralData(method, data.friends)
                }
            }

            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

    override fun pPerformServerPostCreatingGroup(request: CreateXmppRoom) {
        // This name must equal the matching executeResponse branch; a name that matches no branch
        // there is handled by the superclass.
        initApi("ENDPOINT_SERVER_POST_CREATE_GROUP") {
            method, contract -> runApi(method, contract.iPerformServerPostCreatingGroup(request))
        }
    }

    override fun pPerformServerPostXmppAddMembers(conversationId: String?, request: XmppAddMemberRequest) {
        initApi("ENDPOINT_SERVER_XMPP_ADD_MEMBER") {
            method, contract -> runApi(method, contract.iPerformServerPostXmppAddMembers(conversationId, request))
        }
    }
}
