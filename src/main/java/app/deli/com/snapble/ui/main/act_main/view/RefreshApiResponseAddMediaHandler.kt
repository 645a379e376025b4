/*
 * Sends the result and data captured at construction to an FrgAlbumDetail's vRefreshApiResponse
 * under a fixed method string, so callers cannot choose the method name. Receivers of any other
 * type are ignored.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail

class RefreshApiResponseAddMediaHandler(private val result: Any?, private val data: LocalMediaData) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (it) {
            is FrgAlbumDetail -> {
                it.vRefreshApiResponse("ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM", result, data)
            }
        }
    }
}
