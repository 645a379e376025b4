// Stand-in for ExoPlayer 2.11 PlaybackParameters: passed to Player.EventListener only.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
