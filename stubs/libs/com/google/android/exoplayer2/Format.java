// Stand-in for ExoPlayer 2.11 Format: a media format, passed to renderer listeners only.
package com.google.android.exoplayer2;

public final class Format {
}
