// Stand-in for ExoPlayer 2.11 DefaultTrackSelector (plain: no tracks to select).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector() {}

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {}
}
