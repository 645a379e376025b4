/*
 * Five singleton states that a recorder or player can use to pass its current record-or-playback
 * phase as one value.
 */
package app.deli.com.snapble.ui.custom.post_share

sealed class TypeRecordAudio {
    object StateNoneRecord : TypeRecordAudio()
    object StateStartRecord : TypeRecordAudio()
    object StateStopRecord : TypeRecordAudio()
    object StatePlayingRecord : TypeRecordAudio()
    object StateStopPlayingRecord : TypeRecordAudio()
}
