/*
 * Implements the album-detail contract by passing each call straight to apiHelper, which comes
 * from CoreInteractor along with the injected preference helper. It adds no caching or
 * transformation: each method returns the API helper's Observable unchanged, so subscribing and
 * threading are left to the caller.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest

import io.reactivex.Observable

import javax.inject.Inject

class FrgAlbumDetailContract @Inject constructor(preferenceHelper: PreferenceHelper, appApiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, appApiHelper), IFrgAlbumDetailContract {

    override fun iPerformServerGetAlbumDetail(albumId: String, page: Int): Observable<ResponseAlbumDetail> {
        return apiHelper.performServerGetUserAlbumDetail(albumId, page)
    }

    override fun iEditAlbum(params: AddAlbumRequest): Observable<CoreResponse> {
        return apiHelper.performServerEditAlbum(params)
    }

    override fun iPerformServerDeleteMedia(slideData: SlideData): Observable<CoreResponse> {
        // A null slide id is sent as an empty string instead of skipping the request.
        return apiHelper.performServerPutDeleteMedia(slideData.id ?: "")
    }

}
