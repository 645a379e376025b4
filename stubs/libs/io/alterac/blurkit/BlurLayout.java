// Stand-in for BlurKit BlurLayout (RenderScript blur): a plain FrameLayout; startBlur only marks it
// as blurring.
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {
    private boolean blurring;

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        blurring = true;
    }
}
