/*
 * Caches two EventData lists under separate keys, ValidEvent and ValidPosts, each with a getter,
 * an updater and a load-or-refresh helper. The helpers decide by emptiness alone, so if an empty
 * list is stored after a fetch, the next call invokes callApi again.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.EventData
import java.util.Collections

//======================================================================================================================
//
//       Event
//
//======================================================================================================================
fun AppVariables.getDefaultListValidEvent(callApi: () -> Unit, refresh: (List<EventData>) -> Unit) {
    // For example, a cache of three events goes to refresh, while an absent or empty cache runs
    // callApi and passes no list.
    getDefaultListValidEvent().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}

fun AppVariables.getDefaultListValidEvent(): MutableList<EventData> {
    return baseData.getOrDefault(TypeBaseVariables.ValidEvent, Collections.EMPTY_LIST)
            as MutableList<EventData>
}

fun AppVariables.updateDefaultListValidEvent(list: List<EventData>) {

    getDefaultListValidEvent().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidEvent] = list
        } else {
            // Clearing and then refilling keeps the same list object, so that object must support
            // clear and addAll. It is the list that the empty branch first stored.
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.getDefaultListPosts(): MutableList<EventData> {
    return baseData.getOrDefault(TypeBaseVariables.ValidPosts, Collections.EMPTY_LIST)
            as MutableList<EventData>
}

fun AppVariables.updateDefaultListPosts(list: List<EventData>) {

    getDefaultListPosts().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidPosts] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.getDefaultListPosts(callApi: () -> Unit, refresh: (List<EventData>) -> Unit) {
    getDefaultListPosts().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}
