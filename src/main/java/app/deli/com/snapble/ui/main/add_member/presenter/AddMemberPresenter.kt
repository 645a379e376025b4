/*
 * Turns add-member API results into view updates by switching on the endpoint key string and
 * passing unknown keys to CorePresenter. A removal starts in pPerformServerPostRemoveMemberInGroup
 * and returns through executeResponse under the same key.
 */
package app.deli.com.snapble.ui.main.add_member.presenter

import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main.add_member.view.IAddMemberView
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AddMemberPresenter<V : IAddMemberView, I : IAddMemberContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IAddMemberPresenter<V, I> {
    /**
     * The member-list response is safe-cast, so a response of another type, or one with null data,
     * updates nothing. When pagination is present, it reaches the view before the members.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS" -> {
                (response as? MembersResponse)?.data?.let {
                    it.pagination?.let { pagination->
                        view?.vRefreshPagination(method, pagination)
                    }
                    view?.vRefreshGeneralData(method, it.members)
                }
            }

            "ENDPOINT_SERVER_REMOVE_MEMBER_GROUP" -> {
                // Reads options back as the UserPost supplied when the request was made, so the
                // view learns which user was removed; no response body is forwarded.
                view?.vRefreshApiResponse(method, null, options as UserPost)
            }
            else -> {
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }

    override fun pPerformServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup) {
        // Passes request.user in the options slot of runApi, which the removal branch above reads
        // back as a UserPost.
        initApi("ENDPOINT_SERVER_REMOVE_MEMBER_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerPostRemoveMemberInGroup(request), request.user)
        }
    }

}
