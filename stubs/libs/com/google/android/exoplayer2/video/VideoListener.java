// Stand-in for ExoPlayer 2.11 VideoListener (plain: no video frames, so no events).
package com.google.android.exoplayer2.video;

public interface VideoListener {
}
