// Stand-in for ShapeOfView (florent37): a FrameLayout that clips its children to its shape's path.
package com.github.florent37.shapeofview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeOfView extends FrameLayout {
    public ShapeOfView(Context context) {
        super(context);
    }

    public ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The clip path for the given size, or null for no clipping. */
    protected Path createClipPath(int width, int height) {
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = createClipPath(getWidth(), getHeight());
        if (path == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
