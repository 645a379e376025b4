/*
 * Pairs a string key with an optional Bundle of saved state.
 */
package app.deli.com.snapble.data.network

import android.os.Bundle

data class CachedFragment(val key: String, val value: Bundle?)
