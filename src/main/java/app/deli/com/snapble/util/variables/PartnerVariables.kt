/*
 * Stores partner data in baseData under ValidPartner and hands it to callers, so callApi runs only
 * while the saved list is empty.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.PartnerData
import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun AppVariables.getDefaultListPartner(): MutableList<PartnerData> {
    return this.baseData.getOrDefault(TypeBaseVariables.ValidPartner, Collections.EMPTY_LIST) as MutableList<PartnerData>
}

fun AppVariables.updateDefaultListPartner(list: List<PartnerData>) {
    if (getDefaultListPartner().isEmpty())
        this.baseData[TypeBaseVariables.ValidPartner] = list
    else {
        getDefaultListPartner().clear()
        getDefaultListPartner().addAll(list)
    }
}

fun AppVariables.getDefaultListPartner(
    callApi: () -> Unit,
    refresh: ((MutableList<PartnerData>) -> Unit)
) {
    // refresh receives the stored list itself, so any change made to it there changes the cache.
    if (getDefaultListPartner().isEmpty()) {
        callApi()
    } else refresh(getDefaultListPartner())
}
