/*
 * Data-access interface that the album-detail presenter is typed against. It fetches one page of
 * an album, edits album details and deletes a media item, each as an RxJava Observable.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest

import io.reactivex.Observable

interface IFrgAlbumDetailContract : ICoreInteractor {
    fun iPerformServerGetAlbumDetail(albumId: String, page: Int): Observable<ResponseAlbumDetail>
    fun iEditAlbum(params: AddAlbumRequest): Observable<CoreResponse>
    fun iPerformServerDeleteMedia(slideData: SlideData): Observable<CoreResponse>
}
