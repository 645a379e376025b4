/*
 * Holds three string keys, each equal to its own constant name.
 */
package app.deli.com.snapble.util

object KeyLock {
    const val LOCK_OPEN_ACTIVITY_ONCE = "LOCK_OPEN_ACTIVITY_ONCE"
    const val LOCK_OPEN_MAIN_FROM_SPLASH_ONCE = "LOCK_OPEN_MAIN_FROM_SPLASH_ONCE"
    const val LOCK_PARSE_DATA_FROM_LOCAL = "LOCK_PARSE_DATA_FROM_LOCAL"
}
