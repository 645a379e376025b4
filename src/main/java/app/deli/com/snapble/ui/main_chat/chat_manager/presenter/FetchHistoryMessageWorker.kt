/*
 * Runs as a WorkManager coroutine job that pulls archived XMPP messages for one jid. doWork reads
 * the jid and an optional from/to pair from the input data, then runs either a time-bounded or an
 * unbounded archive query. Both paths page through the archive, asking for up to MAX messages per
 * call and passing in the lastId returned by the previous call. Paging stops once a call returns a
 * null or blank id.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.presenter

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.deli.com.snapble.services.xmpp.SnapleXmppConnection
import app.deli.com.snapble.services.xmpp.ultil.SnapXmppUtilExt
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil

import com.github.dhl.linkablelog.Log

@Suppress("PropertyName")
class FetchHistoryMessageWorker(appContext: Context, params: WorkerParameters) :
        CoroutineWorker(appContext, params) {

    var lastId: String? = null
    var lastTime: Long = -1L
    val MAX = 200

    companion object {
        const val KEY_INPUT_JID = "FetchHistoryMessageWorker.KEY_INPUT_JID"
        const val KEY_INPUT_FROM = "FetchHistoryMessageWorker.KEY_INPUT_FROM"
        const val KEY_INPUT_TO = "FetchHistoryMessageWorker.KEY_INPUT_TO"
        const val KEY_OUTPUT_FILE_NAME = "KEY_OUTPUT_FILE_NAME"
    }

    override suspend fun doWork(): Result {
        val jid = inputData.getString(KEY_INPUT_JID)
        val from = inputData.getLong(KEY_INPUT_FROM, -1)
        val to = inputData.getLong(KEY_INPUT_TO, -1)

        // A null or blank jid fails the job before any query runs.
        if (jid.isNullOrBlank()) return Result.failure()
        // Both bounds must be at least 0, since -1 is the default for a missing key; with from=0
        // and to=-1 the unbounded query runs instead.
        if (from > -1 && to > -1) {
            Log.d("SnapXmppUtilExt", jid)
            Log.d("SnapXmppUtilExt", from)
            Log.d("SnapXmppUtilExt", to)
            getMessageByTime(jid, from, to)
        } else {
            getMessageByLast(jid)
        }
        return Result.success()
    }

    // Pages through the archive until no further last id is returned.
    private fun getMessageByLast(jid: String) {
        do {
            lastId = SnapXmppUtilExt.getAllMsgArchiveMessage(SnapleXmppConnection.connection, SnapbleXmppUtil.createSmackJid(jid), MAX, lastId)
        } while (!lastId.isNullOrBlank())
    }


    private fun getMessageByTime(jid: String, from: Long, to: Long) {
        do {
            // Pages the same way as getMessageByLast, but the archive query is limited to the
            // from/to range.
            lastId = SnapXmppUtilExt.getAllMsgArchiveMessageByTime(SnapleXmppConnection.connection, SnapbleXmppUtil.createSmackJid(jid),
                    from, to, MAX, lastId)
        } while (!lastId.isNullOrBlank())
    }

}
