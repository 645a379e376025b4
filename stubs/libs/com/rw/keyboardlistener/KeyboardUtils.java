// Stand-in for KeyboardListener KeyboardUtils: reports when the soft keyboard appears or goes, judged
// from how much of the activity's root view is covered.
package com.rw.keyboardlistener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import java.util.HashMap;
import java.util.Map;

public final class KeyboardUtils {
    private KeyboardUtils() {}

    private static final Map<SoftKeyboardToggleListener, Runnable> removers = new HashMap<>();

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        View root = activity.findViewById(android.R.id.content).getRootView();
        Boolean[] shown = {null};
        ViewTreeObserver.OnGlobalLayoutListener layout = () -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            float density = root.getResources().getDisplayMetrics().density;
            boolean isVisible = root.getHeight() - visible.height() > 200 * density;
            if (shown[0] == null || shown[0] != isVisible) {
                shown[0] = isVisible;
                listener.onToggleSoftKeyboard(isVisible);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layout);
        removers.put(listener, () -> root.getViewTreeObserver().removeOnGlobalLayoutListener(layout));
    }

    public static void removeKeyboardToggleListener(SoftKeyboardToggleListener listener) {
        Runnable remover = removers.remove(listener);
        if (remover != null) remover.run();
    }
}
