/*
 * Caches LastMessageData items under ValidConversations in baseData. The list is read directly,
 * replaced by the updater, and checked by the load-or-refresh helper before any API call.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.LastMessageData
import java.util.Collections

//======================================================================================================================
//
//       Conversations
//
//======================================================================================================================
fun AppVariables.getDefaultListConversation(): MutableList<LastMessageData> {
    // An absent key returns an immutable empty list.
    return baseData.getOrDefault(TypeBaseVariables.ValidConversations, Collections.EMPTY_LIST)
            as MutableList<LastMessageData>
}

fun AppVariables.updateDefaultListConversation(list: List<LastMessageData>) {

    // Example: with two items cached, passing five leaves the same list holding those five. With
    // nothing cached, the five-item list itself becomes the cache.
    getDefaultListConversation().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidConversations] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.getDefaultListConversation(callApi: () -> Unit, refresh: (List<LastMessageData>) -> Unit) {
    getDefaultListConversation().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}
