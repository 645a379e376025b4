// Stand-in for ExoPlayer 2.11 RenderersFactory (plain: no renderers are built).
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
