/*
 * Asks for audio recording to start by calling the given listener as a record-button click would.
 * It passes the btnRecord view, a default CallBackData and REQUEST_START_RECORD_AUDIO.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore

class RecordAudioAction(
    private val listener: (View, CallBackData, ActionClick) -> Unit,
    private val fragment: ChatManagerFragment,
): () -> Unit{
    override fun invoke() {
        listener.invoke(
            fragment.requireView().findViewById<CustomButtonExplore>(R.id.btnRecord),
            CallBackData(),
            ActionClick.REQUEST_START_RECORD_AUDIO)
    }
}
