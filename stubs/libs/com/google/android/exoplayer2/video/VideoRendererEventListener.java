// Stand-in for ExoPlayer 2.11 VideoRendererEventListener: the callbacks the app overrides.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Every callback defaults to doing nothing, so listeners override only what they need.
 */
public interface VideoRendererEventListener {
    default void onVideoEnabled(DecoderCounters counters) {}

    default void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    default void onVideoInputFormatChanged(Format format) {}

    default void onDroppedFrames(int count, long elapsedMs) {}

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    default void onVideoDisabled(DecoderCounters counters) {}
}
