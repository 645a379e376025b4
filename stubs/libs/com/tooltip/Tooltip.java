// Stand-in for Tooltip (com.tooltip): a text bubble in a PopupWindow beside its anchor view.
package com.tooltip;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The bubble is shown as soon as this constructor runs, with no arrow, unlike the library's
 * tooltip, which draws an arrow pointing at the anchor.
 */
public final class Tooltip {
    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        TextView text = new TextView(builder.anchor.getContext());
        text.setText(builder.text);
        int pad = (int) (8 * builder.anchor.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        text.setBackground(background);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] at = new int[2];
        builder.anchor.getLocationOnScreen(at);
        View a = builder.anchor;
        int w = text.getMeasuredWidth(), h = text.getMeasuredHeight();
        int x = at[0] + (a.getWidth() - w) / 2, y = at[1] + (a.getHeight() - h) / 2;
        switch (builder.gravity) {
            case Gravity.TOP: y = at[1] - h; break;
            case Gravity.BOTTOM: y = at[1] + a.getHeight(); break;
            case Gravity.START: case Gravity.LEFT: x = at[0] - w; break;
            case Gravity.END: case Gravity.RIGHT: x = at[0] + a.getWidth(); break;
            default: break;
        }
        popup.showAtLocation(a, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static final class Builder {
        private final View anchor;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private int backgroundColor = 0xFF616161;
        private float cornerRadius;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Tooltip show() {
            return new Tooltip(this);
        }
    }
}
