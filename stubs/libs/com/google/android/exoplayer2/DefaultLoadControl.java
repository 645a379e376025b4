// Stand-in for ExoPlayer 2.11 DefaultLoadControl (plain: nothing is buffered).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
