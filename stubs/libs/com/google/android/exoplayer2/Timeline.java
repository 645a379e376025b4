// Stand-in for ExoPlayer 2.11 Timeline: passed to Player.EventListener.onTimelineChanged only.
package com.google.android.exoplayer2;

public class Timeline {
}
