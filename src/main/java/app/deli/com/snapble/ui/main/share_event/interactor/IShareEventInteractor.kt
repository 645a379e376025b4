/*
 * Contract for the share-event data layer, adding to the shared interactor contract one call that
 * fetches mini-event details as an Observable stream.
 */
package app.deli.com.snapble.ui.main.share_event.interactor

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventResponse

import io.reactivex.Observable

interface IShareEventInteractor: ICoreInteractor {
    fun iPerformServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam): Observable<DetailMiniEventResponse>
}
