/*
 * Parameters for the mini-event detail call; uuid defaults to null.
 */
package app.deli.com.snapble.ui.main.share_event.param

class ShareEventRequest {
    data class DetailMiniEventParam(
            internal val uuid: String ?=null)
}
