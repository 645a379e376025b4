/*
 * Holds a page and search text for friend suggestions. Both fields are @Transient, so Gson writes
 * neither of them.
 */
package app.deli.com.snapble.data.network.param

class SearchFriendRequest {
    data class SearchSuggestionFriend(
        @Transient internal val page: Int = 0,
        @Transient internal val search: String = ""
    )
}
