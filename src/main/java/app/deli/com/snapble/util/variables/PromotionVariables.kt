/*
 * Caches promotion EventData under ValidPromotion, using the same store-or-refill update and
 * fetch-or-reuse lookup as the other list files in this package.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.EventData
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListPromotion(): MutableList<EventData> {
    // The unchecked cast expects that only EventData lists are stored under this key.
    return this.baseData.getOrDefault(TypeBaseVariables.ValidPromotion, Collections.EMPTY_LIST) as MutableList<EventData>
}

fun AppVariables.updateDefaultListPromotion(list: List<EventData>) {
    if (getDefaultListPromotion().isEmpty())
        this.baseData[TypeBaseVariables.ValidPromotion] = list
    else {
        getDefaultListPromotion().clear()
        getDefaultListPromotion().addAll(list)
    }
}

fun AppVariables.getDefaultListPromotion(
    callApi: () -> Unit,
    refresh: ((MutableList<EventData>) -> Unit)
) {
    // For example, before any update callApi runs; after an update with two items, refresh
    // receives those two items.
    if (getDefaultListPromotion().isEmpty()) {
        callApi()
    } else refresh(getDefaultListPromotion())
}
