/*
 * Plain holder for an album query: album id, media type, and a page number that starts at 1.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data.requests

class AlbumRequestParam(
        var albumId: String = "",
        var mediaType: Int = 0,
        var page: Int = 1
)
