/*
 * Abstract WorkManager worker base that shares two string constants: a task name and an input-data
 * key, both for parsing local chat messages.
 */
package app.deli.com.snapble.ui.core.workmanager

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class CoreWorkManager(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    companion object {
        const val TASK_PARSE_LOCAL_CHAT_MESSAGES = "TASK_PARSE_LOCAL_CHAT_MESSAGES"
        const val KEY_PARSE_LOCAL_CHAT_MESSAGES = "KEY_PARSE_LOCAL_CHAT_MESSAGES"
    }
}
