/*
 * Caches UserPost members under ValidMember in the same way: a read falls back to an empty list,
 * an update stores or refills the list, and the callback form chooses fetching or reuse.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.UserPost
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListMember(): MutableList<UserPost> {
    return this.baseData.getOrDefault(TypeBaseVariables.ValidMember, Collections.EMPTY_LIST) as MutableList<UserPost>
}

fun AppVariables.updateDefaultListMember(list: List<UserPost>) {
    if (getDefaultListMember().isEmpty())
        this.baseData[TypeBaseVariables.ValidMember] = list
    else {
        getDefaultListMember().clear()
        getDefaultListMember().addAll(list)
    }
}

fun AppVariables.getDefaultListMember(
    callApi: () -> Unit,
    refresh: ((MutableList<UserPost>) -> Unit)
) {
    // An empty list means nothing is loaded yet, so only callApi runs.
    if (getDefaultListMember().isEmpty()) {
        callApi()
    } else refresh(getDefaultListMember())
}
