/*
 * A waveform seek bar listener that ignores every progress change, whether or not the user caused
 * it.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar

internal class RefreshDataChatWaveformProgressListener : SeekBarOnProgressChanged {

    override fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Int, fromUser: Boolean) {
    }
}
