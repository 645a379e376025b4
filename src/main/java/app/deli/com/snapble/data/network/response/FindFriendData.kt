/*
 * Carries a list of friends as UserPost entries, plus the "pagination" block sent alongside them.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FindFriendData (
    @SerializedName("friends") @Expose val friends: List<UserPost> = ArrayList(),
    @SerializedName("pagination") @Expose val pagination :Pagination?
)
