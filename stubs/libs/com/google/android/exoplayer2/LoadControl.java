// Stand-in for ExoPlayer 2.11 LoadControl (plain: nothing is buffered).
package com.google.android.exoplayer2;

public interface LoadControl {
}
