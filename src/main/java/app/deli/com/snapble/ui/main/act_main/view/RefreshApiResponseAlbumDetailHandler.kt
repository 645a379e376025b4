/*
 * Captures a method name, result and options at construction and, when invoked on an
 * FrgAlbumDetail, passes all three unchanged to its vRefreshApiResponse; other receivers get no
 * call.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.fr_album_detail.view.FrgAlbumDetail

class RefreshApiResponseAlbumDetailHandler(private val method: String, private val result: Any?, private val options: Any?) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (it) {
            is FrgAlbumDetail -> {
                it.vRefreshApiResponse(method, result, options)
            }
        }
    }
}
