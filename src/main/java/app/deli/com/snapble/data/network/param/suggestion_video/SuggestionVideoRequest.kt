/*
 * Holds an optional post id and page number for a suggested-video request, both null by default.
 */
package app.deli.com.snapble.data.network.param.suggestion_video

class SuggestionVideoRequest {

    data class SuggestionVideoParam(
        internal val postId : String? = null,
        internal val page: Int? = null
    )
}
