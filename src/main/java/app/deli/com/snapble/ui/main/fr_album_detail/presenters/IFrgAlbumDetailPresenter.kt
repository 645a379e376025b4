/*
 * Request actions of the album-detail presenter on top of ICorePresenter, implemented by
 * FrgAlbumDetailPresenter.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.presenters

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.main.fr_album_detail.contract.IFrgAlbumDetailContract
import app.deli.com.snapble.ui.main.fr_album_detail.view.IFrgAlbumDetailView
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest

interface IFrgAlbumDetailPresenter<V : IFrgAlbumDetailView, C : IFrgAlbumDetailContract> :
    ICorePresenter<V, C> {
    fun pServerEditAlbum(params: AddAlbumRequest)
    /**
     * albumId and page are passed straight to the contract's detail call.
     */
    fun pPerformServerGetAlbumDetail(albumId: String, page: Int)
    fun pPerformServerDeleteMedia(slideData: SlideData)
}
