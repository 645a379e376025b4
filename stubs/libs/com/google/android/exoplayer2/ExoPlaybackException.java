// Stand-in for ExoPlayer 2.11 ExoPlaybackException: the error a player reports (the plain player
// reports none).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
