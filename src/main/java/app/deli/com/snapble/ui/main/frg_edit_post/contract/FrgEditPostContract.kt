/*
 * Network interactor for the edit-post screen: each method passes its request to the AppApiHelper
 * taken from CoreInteractor and returns the resulting Observable without subscribing to it here,
 * leaving threading and result handling to the presenter.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import io.reactivex.Observable
import javax.inject.Inject

class FrgEditPostContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IFrgEditPostContract {

    override fun iGetListActiveEventWithPage(request: AvailableEventRequest.AvailableEventParam): Observable<EventResponse> {
        return getApiHelper().performServerGetListActiveEventsWithPage(request)
    }


    /**
     * Edits reuse the post-creation parameter type NewCreatePostParam.
     */
    override fun iSubmitEditPost(request: NewCreatePostParam): Observable<CoreResponse> {
        return getApiHelper().performServerPutEditPost(request)
    }
}
