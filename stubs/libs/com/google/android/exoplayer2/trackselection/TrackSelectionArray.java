// Stand-in for ExoPlayer 2.11 TrackSelectionArray: passed to Player.EventListener.onTracksChanged only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
