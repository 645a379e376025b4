/*
 * Keeps the local video list in the shared baseData map under ValidLocalVideo; the update stores
 * or refills it, and the callback form chooses between fetching and reuse.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.ui.main.data.FileData
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListLocalVideo(): MutableList<FileData> {
    return this.baseData.getOrDefault(TypeBaseVariables.ValidLocalVideo, Collections.EMPTY_LIST) as MutableList<FileData>
}

fun AppVariables.updateDefaultListLocalVideo(list: List<FileData>) {
    // While the list is empty, the given list object itself becomes the stored entry, and later
    // updates refill that same object.
    if (getDefaultListLocalVideo().isEmpty())
        this.baseData[TypeBaseVariables.ValidLocalVideo] = list
    else {
        getDefaultListLocalVideo().clear()
        getDefaultListLocalVideo().addAll(list)
    }
}

fun AppVariables.getDefaultListLocalVideo(
    callApi: () -> Unit,
    refresh: ((MutableList<FileData>) -> Unit)
) {
    if (getDefaultListLocalVideo().isEmpty()) {
        callApi()
    } else refresh(getDefaultListLocalVideo())
}
