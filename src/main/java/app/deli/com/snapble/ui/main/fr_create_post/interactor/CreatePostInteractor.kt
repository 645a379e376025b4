/*
 * Turns create-post input into server calls. Each method wraps its arguments in a request
 * parameter object and returns the injected API helper's Observable unchanged. Nothing is stored
 * here. Image and video posts instead read upload results kept in AppConstants, so those results
 * must already be set when the methods are called.
 */
package app.deli.com.snapble.ui.main.fr_create_post.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.CreatePostAudioRequest
import app.deli.com.snapble.data.network.param.CreatePostRequest
import app.deli.com.snapble.data.network.param.CreatePostVideoRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.param.NewCreatePostParam
import app.deli.com.snapble.util.constants.AppConstants
import io.reactivex.Observable
import org.json.JSONException
import javax.inject.Inject

/**
 * The constructor parameters are not declared as properties, so the apiHelper used in every method
 * is the one inherited from CoreInteractor.
 */
class CreatePostInteractor @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, apiHelper),
    ICreatePostInteractor {

    @Throws(JSONException::class)
    override fun iSubmitNewNoneMediaPost(
        content: String,
        eventId: String,
        viewMode: Int
    ): Observable<CoreResponse> {
        // The image keeps its default
        return apiHelper.performServerCreateNoneMediaPost(
            eventId,
            CreatePostRequest.CreatePostParam(
                content,
                viewMode
            )
        )
    }

    @Throws(JSONException::class)
    override fun iSubmitNewImagePost(
        content: String,
        eventId: String,
        viewMode: Int
    ): Observable<CoreResponse> {
        // The image list comes from the shared AppConstants.filePhotoUpload; if no upload result
        // is stored, the safe calls yield null and the request carries no images.
        return apiHelper.performServerCreateImagePost(
            eventId,
            CreatePostRequest.CreatePostParam(
                content,
                viewMode,
                AppConstants.filePhotoUpload?.data?.images
            )
        )
    }

    @Throws(JSONException::class)
    override fun iSubmitNewVideoPost(
        content: String,
        eventId: String,
        viewMode: Int
    ): Observable<CoreResponse> {
        // The video path is read the same way from AppConstants.fileVideoUpload and becomes null
        // when no upload result is present.
        return apiHelper.performServerCreateVideoPost(
            eventId,
            CreatePostVideoRequest.CreatePostVideoParam(
                content,
                viewMode,
                AppConstants.fileVideoUpload?.data?.path
            )
        )
    }

    @Throws(JSONException::class)
    override fun iSubmitNewAudioPost(
        content: String,
        eventId: String,
        viewMode: Int,
        audioPath: String
    ): Observable<CoreResponse> {
        // Unlike image and video, the audio path is supplied by the caller rather than read from
        // shared state.
        return apiHelper.performServerCreateAudioPost(
            eventId,
            CreatePostAudioRequest.CreatePostAudioParam(
                content,
                viewMode,
                audioPath
            )
        )
    }

    /**
     * The paging and search parameters are forwarded as given, so the default page of 1 applies
     * when the caller sets none.
     */
    override fun iGetListActiveEventWithPage(request: AvailableEventRequest.AvailableEventParam): Observable<EventResponse> {
        return apiHelper.performServerGetListActiveEventsWithPage(request)
    }

    /**
     * The whole NewCreatePostParam is handed over, including its transient ids, which the helper
     * can still read even though they are left out of the JSON body.
     */
    override fun iSubmitPost(request: NewCreatePostParam): Observable<CoreResponse> {
        return apiHelper.performServerPostCreatePost(request)
    }
}
