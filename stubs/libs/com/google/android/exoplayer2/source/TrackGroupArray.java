// Stand-in for ExoPlayer 2.11 TrackGroupArray: passed to Player.EventListener.onTracksChanged only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
