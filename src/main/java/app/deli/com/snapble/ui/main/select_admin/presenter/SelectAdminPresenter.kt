/*
 * Presenter that routes finished requests by method name: a group member list response is unpacked
 * and pushed to the view, and any other method goes to CorePresenter's handling.
 */
package app.deli.com.snapble.ui.main.select_admin.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract
import app.deli.com.snapble.ui.main.select_admin.view.ISelectAdminView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SelectAdminPresenter<V : ISelectAdminView, I : ISelectAdminContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ISelectAdminPresenter<V, I> {
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The safe cast means a response of another type, or one with null data, makes this branch
        // do nothing, and super is not called for it.
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS" -> (response as? MembersResponse)?.data?.let { data ->
                data.pagination?.let {
                    // Pagination is sent first and only when present, so the view has the page
                    // state before the members arrive.
                    view?.vRefreshPagination(method, it)
                }
                view?.vRefreshGeneralData(method, data.members)
            }

            else -> {
                // The spread operator passes arr on as separate varargs, not as one array element.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }
}
