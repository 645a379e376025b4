/*
 * Toggles a chat message's audio from its row. When the holder has no media player, it shows the
 * pause icon and starts playback. Otherwise it resets the player and shows the play icon.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView

internal class RefreshDataChatAudioClick(
    private val item: ChatData,
    private val chat: CoreChatAdapter.ViewHolderMainChat,
    private val itemView: View
) : () -> Unit {
    override fun invoke() {
        // With no attachment, audio or path, it returns before touching the icon or the player.
        val path = item.attachment?.audio?.audio ?: return
        // A null player is the only sign of "not playing", so each click flips the state.
        if (chat.mediaPlayer == null) {
            itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                ?.changeChildIcon(TypeCustomTouchableView.IcPauseAudio.type)
            chat.playMediaPlayer(path)
        } else {
            chat.resetMediaPlayer()
            itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                ?.changeChildIcon(TypeCustomTouchableView.IcPlayAudio.type)
        }
    }
}
