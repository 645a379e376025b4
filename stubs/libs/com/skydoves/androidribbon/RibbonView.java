// Stand-in for AndroidRibbon RibbonView: a plain AppCompatTextView (no ribbon shape).
package com.skydoves.androidribbon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RibbonView extends AppCompatTextView {
    public RibbonView(Context context) {
        super(context);
    }

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
