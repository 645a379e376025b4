/*
 * Keeps contacts under ValidContact in baseData, with the same read, replace and load-or-refresh
 * steps as the other cached lists.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.ContactInfo
import java.util.Collections

fun AppVariables.getDefaultListContact(): MutableList<ContactInfo> {
    return baseData.getOrDefault(TypeBaseVariables.ValidContact, Collections.EMPTY_LIST)
            as MutableList<ContactInfo>
}

fun AppVariables.updateDefaultListContact(list: List<ContactInfo>) {
    // A non-empty cached list is refilled in place, so anyone holding it sees the new contacts. An
    // empty one is replaced by the caller's own list object.
    getDefaultListContact().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidContact] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.getDefaultListContact(callApi: () -> Unit, refresh: (List<ContactInfo>) -> Unit) {
    getDefaultListContact().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}
