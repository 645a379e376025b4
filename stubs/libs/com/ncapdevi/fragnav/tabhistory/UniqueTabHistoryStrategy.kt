// Stand-in for FragNav's unique tab history: remembers visited tabs (each once) and on a pop at a tab root switches back to the previous one.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions

class UniqueTabHistoryStrategy(private val switchController: FragNavSwitchController) {
    private val history = ArrayList<Int>()

    internal fun onSwitchTab(index: Int) {
        history.remove(index)
        history.add(index)
    }

    /** Returns false when there is no earlier tab to go back to. */
    internal fun popToPreviousTab(options: FragNavTransactionOptions?): Boolean {
        if (history.size < 2) return false
        history.removeAt(history.size - 1)
        switchController.switchTab(history.last(), options)
        return true
    }
}
