/*
 * Caches FileData items under ValidFile in baseData. Once the cache is filled, updates keep the
 * same list object, and the load helper runs callApi while nothing is cached.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.ui.main.data.FileData
import java.util.Collections

//======================================================================================================================
//
//       Files
//
//======================================================================================================================
fun AppVariables.getDefaultListFiles(): MutableList<FileData> {
    // Returns the live stored list, so changes made to it change the cache.
    return baseData.getOrDefault(TypeBaseVariables.ValidFile, Collections.EMPTY_LIST)
            as MutableList<FileData>
}

fun AppVariables.updateDefaultListFiles(list: List<FileData>) {

    getDefaultListFiles().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidFile] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

/**
 * Exactly one callback runs: callApi when the cache is empty, or refresh with the cached list
 * otherwise.
 */
fun AppVariables.getDefaultListFiles(callApi: () -> Unit, refresh: (List<FileData>) -> Unit) {
    getDefaultListFiles().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}
