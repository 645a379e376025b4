// Stand-in for FragNav's logger interface.
package com.ncapdevi.fragnav

interface FragNavLogger {
    fun error(message: String, throwable: Throwable)
}
