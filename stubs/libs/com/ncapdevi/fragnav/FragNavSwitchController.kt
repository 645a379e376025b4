// Stand-in for FragNav's tab switch callback, used by the tab history strategies.
package com.ncapdevi.fragnav

interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}
