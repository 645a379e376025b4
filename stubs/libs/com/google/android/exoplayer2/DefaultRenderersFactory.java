// Stand-in for ExoPlayer 2.11 DefaultRenderersFactory (plain: no renderers are built).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
