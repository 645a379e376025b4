// Stand-in for Tooltip (fenchtose): a view placed in a container next to an anchor view, showing the
// given content; cancelable ones go away on a tap outside the content. The tip arrow is not drawn.
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Tooltip extends FrameLayout {
    private static final int TOP = 0;
    private static final int BOTTOM = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 3;

    private final Builder builder;

    private Tooltip(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        addView(builder.content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = builder.content;
        Rect anchor = new Rect();
        builder.anchor.getDrawingRect(anchor);
        builder.container.offsetDescendantRectToMyCoords(builder.anchor, anchor);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x = anchor.centerX() - w / 2, y = anchor.centerY() - h / 2;
        switch (builder.position) {
            case TOP: y = anchor.top - h; break;
            case BOTTOM: y = anchor.bottom; break;
            case LEFT: x = anchor.left - w; break;
            case RIGHT: x = anchor.right; break;
            default: break;
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        content.layout(x, y, x + w, y + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.cancelable && event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            return true;
        }
        return false;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    public static class Tip {
        final int width;
        final int height;
        final int color;
        final int offset;

        public Tip(int width, int height, int color, int offset) {
            this.width = width;
            this.height = height;
            this.color = color;
            this.offset = offset;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position = BOTTOM;
        private View content;
        private boolean cancelable = true;
        private Tip tip;
        private ViewGroup container;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        public Builder into(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(context, this);
            container.addView(tooltip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return tooltip;
        }
    }
}
