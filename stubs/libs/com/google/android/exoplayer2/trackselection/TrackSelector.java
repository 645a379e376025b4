// Stand-in for ExoPlayer 2.11 TrackSelector.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
