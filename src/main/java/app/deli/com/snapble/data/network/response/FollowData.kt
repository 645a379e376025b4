/*
 * Plain holder for a mutable name, empty by default, without JSON annotations.
 */
package app.deli.com.snapble.data.network.response

data class FollowData(
    var name : String = ""
)
