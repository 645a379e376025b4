/*
 * Holds one Volley request queue per process, created on the first getInstance call, and adds
 * requests to it.
 */
package app.deli.com.snapble.util

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley request queue for the whole app, built on the application context.
 */
class VolleySingleton private constructor(context: Context) {

    /**
     * The application context stops the queue from holding an activity that was passed in.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }

    companion object {
        @Volatile
        private var instance: VolleySingleton? = null

        fun getInstance(context: Context): VolleySingleton =
            instance ?: synchronized(this) {
                // The second null check under the lock stops two threads from building two queues.
                // Any later context argument is ignored.
                instance ?: VolleySingleton(context).also { instance = it }
            }
    }
}
