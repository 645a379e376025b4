// Stand-in for ExoPlayer 2.11 DecoderCounters: passed to renderer listeners only.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
