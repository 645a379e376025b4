// Stand-in for Only: counts runs per key in SharedPreferences and runs onDo only while the count is below the limit.
package com.skydoves.only

import android.content.Context
import android.content.SharedPreferences

class Only {
    companion object {
        private var prefs: SharedPreferences? = null

        fun init(context: Context) {
            prefs = context.applicationContext.getSharedPreferences("com.skydoves.only", Context.MODE_PRIVATE)
        }

        fun clearOnly(name: String) { prefs?.edit()?.remove(name)?.apply() }

        fun clearAllOnly() { prefs?.edit()?.clear()?.apply() }

        private fun countOf(name: String): Int = prefs?.getInt(name, 0) ?: 0
    }

    class Builder(private val name: String, private val times: Int) {
        private var onDo: (() -> Unit)? = null

        fun onDo(block: () -> Unit): Builder = apply { onDo = block }

        fun run() {
            val done = countOf(name)
            if (done < times) {
                prefs?.edit()?.putInt(name, done + 1)?.commit()
                onDo?.invoke()
            }
        }
    }
}
