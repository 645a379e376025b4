// Stand-in for LinkableLog's Log: hands every call on to android.util.Log.
package com.github.dhl.linkablelog

class Log {
    companion object {
        fun d(tag: String?, msg: Any?) { android.util.Log.d(tag, msg.toString()) }
        fun v(tag: String?, msg: Any?) { android.util.Log.v(tag, msg.toString()) }
        fun e(tag: String?, msg: Any?) { android.util.Log.e(tag, msg.toString()) }
        fun w(tag: String?, msg: Any?) { android.util.Log.w(tag, msg.toString()) }
    }
}
