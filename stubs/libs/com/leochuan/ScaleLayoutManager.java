// Stand-in for ViewPagerLayoutManager ScaleLayoutManager: a plain horizontal LinearLayoutManager (no
// item spacing, scaling or infinite loop).
package com.leochuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScaleLayoutManager extends LinearLayoutManager {
    private boolean infinite;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
    }

    public void setInfinite(boolean enable) {
        infinite = enable;
    }
}
