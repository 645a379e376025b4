// Stand-in for ShapeOfView RoundRectView: clips its children to a rectangle with its own radius per
// corner (in pixels).
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.florent37.shapeofview.ShapeOfView;

/**
 * Clips children to a rectangle with one radius per corner, set only through the setters, which
 * redraw; unlike the library's view, radii given in layout XML are not read.
 */
public class RoundRectView extends ShapeOfView {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RoundRectView(Context context) {
        super(context);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Path createClipPath(int width, int height) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[] {
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        return path;
    }

    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(float radius) {
        topLeftRadius = radius;
        invalidate();
    }

    public float getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(float radius) {
        topRightRadius = radius;
        invalidate();
    }

    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        invalidate();
    }

    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        invalidate();
    }
}
