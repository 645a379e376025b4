/*
 * An Android service that runs one XMPP connection on its own looper thread. onStartCommand reads
 * the JID and password extras and calls start, which spawns a thread that prepares a Looper,
 * builds and connects the connection, then loops. The active flag stops repeated start commands
 * from spawning a second thread until stop resets it. stop, reached from onDestroy and
 * onTaskRemoved, posts the disconnect and quits the worker looper. Connection and login state live
 * in companion fields, read through getters that default to disconnected and logged out.
 */
package app.deli.com.snapble.services.xmpp

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import app.deli.com.snapble.services.xmpp.SnapleXmppConnection.ConnectionState
import app.deli.com.snapble.services.xmpp.SnapleXmppConnection.LoggedInState

import com.github.dhl.linkablelog.Log

import org.jxmpp.stringprep.XmppStringprepException

/**
 * Connection service
 */
class SnapleXmppConnectService : Service() {
    private val TAG = SnapleXmppConnectService::class.java.name
    private var connection: SnapleXmppConnection? = null
    private var thread: Thread? = null
    private var handler: Handler? = null
    private var workerLooper: Looper? = null
    private var active = false

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //get jid and password from the intent
        if(intent != null) {
            // Either extra may be missing, in which case null is passed on to the connection.
            val jabberId = intent.getStringExtra("KEY_GET_CURRENT_JID")
            val password = intent.getStringExtra("KEY_GET_CREDENTIALS")
            try {
                start(jabberId, password)
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
            }
        }
        // With START_NOT_STICKY the system does not recreate a killed service with a null intent,
        // so no connection is rebuilt without fresh credentials.
        return START_NOT_STICKY
    }


    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
    }


    private fun initConnection(_jid: String?, _password: String?) {
        Log.d(TAG, "initConnection")

        // An existing connection is reused, so credentials from a later start are ignored once one
        // has been built.
        if(connection == null) {
            connection = SnapleXmppConnection(this, _jid, _password)
        }

        connection?.let {
            it.connect()
        }
    }

    //Service class function called
    fun start(_jid: String?, _password: String?) {
        Log.d(TAG, "Service start function called")
        // A second start while active does nothing, even with different credentials.
        if(!active) {
            active = true
            // Also skips creating a thread while an earlier one is still alive.
            if(thread == null || !thread!!.isAlive) {
                thread = Thread {
                    Looper.prepare()
                    workerLooper = Looper.myLooper()
                    // The handler is bound to the main looper, not to workerLooper, so anything
                    // posted to it runs on the main thread.
                    handler = Handler(Looper.getMainLooper())

                    initConnection(_jid, _password)

                    // Blocks this thread in its message loop until stop quits workerLooper.
                    Looper.loop()
                }
                //create a connection thread for service
                thread!!.start()

            }
        }
    }

    //companion object variables are kept static to access them in
    //any methods of the class
    companion object {
        //keeps information about the connection
        var sConnectionState: ConnectionState? = null
        //keeps information about the possibility of authorization on the server
        var sLoggedInState: LoggedInState? = null

        /**
         * Falls back to DISCONNECTED while no state has been recorded.
         */
        fun getState(): ConnectionState {
            return if (sConnectionState == null) {
                ConnectionState.DISCONNECTED
            } else sConnectionState!!

        }

        /**
         * Falls back to LOGGED_OUT while no login state has been recorded.
         */
        fun getLoggedInState(): LoggedInState {
            return if (sLoggedInState == null) {
                LoggedInState.LOGGED_OUT
            } else sLoggedInState!!

        }

        /**
         * True only when the recorded state is CONNECTED, and a null state counts as disconnected.
         */
        fun checkConnection(): Boolean {
            return getState() == ConnectionState.CONNECTED
        }
    }

    fun stop() {
        Log.d(TAG, "Stop")

        active = false
        // The disconnect is posted to the main-thread handler, so it runs after stop returns. If
        // start never ran, the handler is null and nothing is posted.
        handler?.post {
            if (connection != null) {
                connection?.let {
                    it.disconnect()
                }
            }
        }

        // quitSafely lets messages already due finish before the loop ends. Interrupting the
        // thread and nulling the fields let the next start create a fresh thread.
        workerLooper?.quitSafely()
        workerLooper = null
        thread?.interrupt()
        thread = null

    }

    override fun onDestroy() {
        stop()
        stopSelf()
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Removing the app's task tears the connection down the same way as onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stop()
        super.onTaskRemoved(rootIntent)
    }

}
