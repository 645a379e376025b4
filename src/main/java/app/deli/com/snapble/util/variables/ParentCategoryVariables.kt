/*
 * Caches ParentCategory items under ValidParentCategory in baseData, with the same read, update
 * and fetch-or-reuse steps as the other list caches.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.ParentCategory
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListCategory(): MutableList<ParentCategory> {
    return this.baseData.getOrDefault(TypeBaseVariables.ValidParentCategory, Collections.EMPTY_LIST) as MutableList<ParentCategory>
}

fun AppVariables.updateDefaultListCategory(list: List<ParentCategory>) {
    if (getDefaultListCategory().isEmpty())
        this.baseData[TypeBaseVariables.ValidParentCategory] = list
    else {
        // The caller may pass the stored list itself, so it is copied before clear.
        val items = list.toList()
        // Clearing changes the stored object in place, so a list handed to refresh earlier changes
        // too.
        getDefaultListCategory().clear()
        getDefaultListCategory().addAll(items)
    }
}

fun AppVariables.getDefaultListCategory(
    callApi: () -> Unit,
    refresh: ((MutableList<ParentCategory>) -> Unit)
) {
    // A stored empty list counts as missing, as an absent key does.
    if (getDefaultListCategory().isEmpty()) {
        callApi()
    } else refresh(getDefaultListCategory())
}
