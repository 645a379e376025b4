// Stand-in for KeyboardHeightProvider (hold1): while resumed, reports the soft keyboard's height
// (the part of the activity's root view covered at the bottom) whenever it changes.
package com.hold1.keyboardheightprovider;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHeightProvider {
    public interface KeyboardListener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private int lastHeight = -1;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    public void addKeyboardListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void onResume() {
        root().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void onPause() {
        root().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void measure() {
        View root = root();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, root.getHeight() - visible.bottom);
        if (height == lastHeight) return;
        lastHeight = height;
        for (KeyboardListener l : new ArrayList<>(listeners)) l.onHeightChanged(height);
    }
}
