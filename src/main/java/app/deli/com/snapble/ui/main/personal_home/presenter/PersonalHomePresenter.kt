/*
 * Sends the two home-feed requests through the inherited API helpers and handles their responses
 * by method key. Each request method tags its call with a key string, and executeResponse matches
 * that same key, casts the response to IndexHomeResponse and pushes pagination and items to the
 * view. Any other key goes to the parent presenter. The feed response also stores its session in a
 * static field on PersonalHomeFragment.
 */
package app.deli.com.snapble.ui.main.personal_home.presenter

import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.response.home.IndexHomeResponse
import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.util.SchedulerProvider
import com.github.dhl.linkablelog.Log
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PersonalHomePresenter<V : IPersonalHomeView, I : IPersonalHomeContract> @Inject constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : CoreNewDetailPostPresenter<V, I>(contract, schedulerProvider, compositeDisposable), IPersonalHomePresenter<V, I> {
    override fun pPerformServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam) {
        // The key must equal the string in the matching executeResponse branch, or the response
        // falls through to the parent handler.
        this.initApi("ENDPOINT_SERVER_GET_NEW_INDEX_HOME") { method, it ->
            runApi(method, it.iPerformServerGetListHomeNew(request))
        }
    }

    override fun pPerformServerGetListHomeAds(request: IndexHomeRequest.IndexHomeParam, list: List<PersonalHomeData>) {
        this.initApi("ENDPOINT_SERVER_GET_NEW_INDEX_HOME_ADS") { method, it ->
            runApi(method, it.iPerformServerGetListHomeAds(request), list)
        }
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_NEW_INDEX_HOME_ADS" -> {
                val response = (response as IndexHomeResponse).data
                response?.let {
                    it.pagination?.let {
                        view?.vRefreshPagination(method, it)
                    }
                    // Items are refreshed only when options is non-null, while pagination is
                    // refreshed regardless; the caller's list is handed to runApi as the extra
                    // argument.
                    options?.let {
                        view?.vRefreshGeneralData(method, response.list, options)
                    }
                }
            }
            "ENDPOINT_SERVER_GET_NEW_INDEX_HOME" -> {
                val response = (response as IndexHomeResponse).data
                response?.let {
                    val sSession = response.session
                    // A missing session is stored as an empty string; the field belongs to the
                    // fragment class, so every instance sees the latest value.
                    PersonalHomeFragment.sessionId = sSession ?: ""
                    Log.d("PersonalHomePresenter", "session: ${response.session}")
                    it.pagination?.let {
                        view?.vRefreshPagination(method, it)
                    }
                    // The feed branch reads posts rather than list and passes no options.
                    view?.vRefreshGeneralData(method, response.posts)
                }
            }
            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }
}
