// Stand-in for WebRTC SurfaceViewRenderer: a plain View that keeps its settings (nothing is drawn).
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View, not a SurfaceView as in WebRTC; nothing is drawn.
 */
public class SurfaceViewRenderer extends View implements VideoSink {
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    public void clearImage() {
    }

    public void release() {
    }
}
