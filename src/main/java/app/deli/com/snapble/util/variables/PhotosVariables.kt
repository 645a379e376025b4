/*
 * Holds the LocalMediaData photo list in baseData under ValidPhotos; a read gets an empty fallback
 * when the key is absent, and an update puts the list in or replaces its contents.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.ui.main.data.LocalMediaData
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListPhotos(): MutableList<LocalMediaData> {
    return this.baseData.getOrDefault(TypeBaseVariables.ValidPhotos, Collections.EMPTY_LIST) as MutableList<LocalMediaData>
}

fun AppVariables.updateDefaultListPhotos(list: List<LocalMediaData>) {
    if (getDefaultListPhotos().isEmpty())
        this.baseData[TypeBaseVariables.ValidPhotos] = list
    else {
        // Clear then addAll keeps the same list object, so references that callers already hold
        // stay current.
        getDefaultListPhotos().clear()
        getDefaultListPhotos().addAll(list)
    }
}

fun AppVariables.getDefaultListPhotos(
    callApi: () -> Unit,
    refresh: ((MutableList<LocalMediaData>) -> Unit)
) {
    if (getDefaultListPhotos().isEmpty()) {
        callApi()
    } else refresh(getDefaultListPhotos())
}
