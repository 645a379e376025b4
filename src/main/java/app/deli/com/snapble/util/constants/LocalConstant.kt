/*
 * Caches paged API results in memory, keyed by a request-method string: loaded data, current page,
 * total page count and the accumulated item list. Callers store the new page number with
 * updateCurrentPage before calling updateCurrentLocal, because the merge reads it to choose
 * between replacing and appending. clearAllData resets one key and clearLogout empties every map.
 */
package app.deli.com.snapble.util.constants

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.main_chat.home_chat.data.ItemListChatData
import com.github.dhl.linkablelog.Log
import java.util.concurrent.ConcurrentHashMap

object LocalConstant {
    //request_api:data
    private val mapCurrentData: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
    //request_api:current_page
    private val mapCurrentPage: ConcurrentHashMap<String, Int?> = ConcurrentHashMap()
    //request_api:max_page

    private val mapMaxPage: ConcurrentHashMap<String, Int?> = ConcurrentHashMap()

    //source local> HashMap(key=method(request_api),value= List<Any>)
    private val mapListData: ConcurrentHashMap<String, List<*>?> = ConcurrentHashMap()

    /**
     * Returns the method unchanged, so a list is stored under the same key as its page counters.
     */
    fun getKeyStoringLocalList(method: String): String {
        return method
    }

    /**
     * A missing key counts as page 1, so an unseen request is treated as a first load and replaces
     * the list.
     */
    fun getCurrentPage(method: String): Int {
        return mapCurrentPage[method] ?: 1
    }

    fun getCurrentMaxPage(method: String): Int {
        return mapMaxPage[method] ?: 1
    }

    /**
     * Never returns null: an absent entry or a failed cast yields a new empty list that is not
     * stored.
     */
    fun <T> getCurrentLocalList(method: String): MutableList<T> {
        return (mapListData[method] as? MutableList<T>) ?: mutableListOf()
    }

    fun getCurrentLocalData(method: String): Any? {
        return mapCurrentData[method]
    }

    fun updateCurrentPage(method: String, pagination: Pagination) {
        mapCurrentPage[method] = pagination.current_page
    }

    fun updateCurrentMaxPage(method: String, pagination: Pagination) {
        mapMaxPage[method] = pagination.total_page
    }

    /**
     * A null value is ignored, so the previously stored data stays.
     */
    fun updateCurrentData(method: String, data: Any?) {
        data?.let {
            mapCurrentData[method] = it
        }
    }

    /**
     * Page 1 replaces the stored list with a copy of the new one. On a later page, a non-empty
     * list is appended in place and then re-stored as a copy. An empty later page changes nothing.
     */
    fun <T> updateCurrentLocal(method: String, list: List<T>) {
        val currentPage = getCurrentPage(method)

        val key = getKeyStoringLocalList(method)

        val mapListData: MutableList<T>? = getCurrentLocalList(key)

        if (mapListData == null) {
            Log.d("LocalConstant", "mapListData == null")
            this.mapListData[key] = list
        } else {
            when {
                //reset khi load lần đầu/refresh
                currentPage == 1 -> {
                    this.mapListData[key] = list.toMutableList()
                }
                list.isNotEmpty() -> {
                    mapListData.addAll(list)
                    //check if ListData from seed is type of Conversation
                    if (list[0] is ItemListChatData) {
                        //filter duplicate postID
                        this.mapListData[key] = mapListData.distinctBy { o-> (o as ItemListChatData).postIdViaType }.toMutableList()
                    } else {
                        //everything else
                        this.mapListData[key] = mapListData.toMutableList()
                    }
                }
            }
        }

        Log.d("LocalConstant", "key= ${getKeyStoringLocalList(method)}")
        Log.d(
            "LocalConstant",
            "mapListData[method]= ${this.mapListData[key]?.size}"
        )
    }

    /**
     * Removes only loaded data; page counters and lists for these keys remain.
     */
    fun removeMultiKey(list: MutableList<String>) {
        for (s in list) {
            mapCurrentData.remove(s)
        }
    }

    fun removeMultiKeyForList(list: MutableList<String>) {
        for (s in list) {
            mapListData.remove(s)
        }
    }

    /**
     * Empties all four maps and passes an empty name to AppConstants.updateCurrentUserName.
     */
    fun clearLogout() {
        mapCurrentData.clear()
        mapCurrentPage.clear()
        mapMaxPage.clear()
        mapListData.clear()
        AppConstants.updateCurrentUserName("")
    }

    // ConcurrentHashMap does not accept null values, so entries are removed instead
    fun clearAllData(method: String) {
        mapCurrentData.remove(method)
        mapCurrentPage[method] = 1
        mapMaxPage[method] = 1
        mapListData.remove(method)
    }
}
