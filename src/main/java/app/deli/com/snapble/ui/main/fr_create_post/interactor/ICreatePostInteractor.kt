/*
 * Declares the create-post operations the interactor offers its callers, built on ICoreInteractor.
 * Each operation returns an RxJava Observable of the server response, and the four typed submit
 * methods differ only in which media they attach.
 */
package app.deli.com.snapble.ui.main.fr_create_post.interactor

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import io.reactivex.Observable
import org.json.JSONException

/**
 * viewMode is an Int in the typed submit methods but a String inside NewCreatePostParam.
 */
interface ICreatePostInteractor : ICoreInteractor {

    @Throws(JSONException::class)
    fun iSubmitNewNoneMediaPost(
        content: String,
        eventId: String,
        viewMode: Int
    ): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun iSubmitNewImagePost(
        content: String,
        eventId: String,
        viewMode: Int
    ): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun iSubmitNewVideoPost(
        content: String,
        eventId: String,
        viewMode: Int
    ): Observable<CoreResponse>

    @Throws(JSONException::class)
    fun iSubmitNewAudioPost(
        content: String,
        eventId: String,
        viewMode: Int,
        audioPath: String
    ): Observable<CoreResponse>

    /**
     * Lists active events one page at a time, with optional search text and coordinates.
     */
    fun iGetListActiveEventWithPage(
        request: AvailableEventRequest.AvailableEventParam
    ): Observable<EventResponse>

    /**
     * Sends a fully assembled post in which any mix of media fields may be set.
     */
    fun iSubmitPost(
        request: NewCreatePostParam
    ): Observable<CoreResponse>
}
