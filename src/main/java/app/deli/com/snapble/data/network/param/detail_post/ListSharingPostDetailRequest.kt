/*
 * Carries a post id and a page number that starts at 1 when omitted.
 */
package app.deli.com.snapble.data.network.param.detail_post

class ListSharingPostDetailRequest {
    data class ListSharingPostDetailParam(internal val postId: String? = null,
                                          internal val page: Int = 1)
}
