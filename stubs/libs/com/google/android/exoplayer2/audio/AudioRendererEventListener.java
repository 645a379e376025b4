// Stand-in for ExoPlayer 2.11 AudioRendererEventListener: the callbacks the app overrides.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Every callback defaults to doing nothing, so listeners override only what they need.
 */
public interface AudioRendererEventListener {
    default void onAudioEnabled(DecoderCounters counters) {}

    default void onAudioSessionId(int audioSessionId) {}

    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    default void onAudioInputFormatChanged(Format format) {}

    default void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

    default void onAudioDisabled(DecoderCounters counters) {}
}
