/*
 * Declares the two server calls the edit-post screen needs, fetching a page of active events and
 * submitting an edited post, each returned as an RxJava Observable for the presenter to run.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import io.reactivex.Observable

interface IFrgEditPostContract : ICoreInteractor {


    fun iGetListActiveEventWithPage(request: AvailableEventRequest.AvailableEventParam): Observable<EventResponse>

    fun iSubmitEditPost(request: NewCreatePostParam): Observable<CoreResponse>


}
