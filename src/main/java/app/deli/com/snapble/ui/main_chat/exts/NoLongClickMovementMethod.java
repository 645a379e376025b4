/*
 * Link movement method that drops link clicks when the finger was held down for at least the
 * long-press timeout. ACTION_DOWN records a start time, and ACTION_UP compares the elapsed time
 * with that timeout. getInstance returns one shared object, so every TextView using it shares
 * startTime.
 */
package app.deli.com.snapble.ui.main_chat.exts;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class NoLongClickMovementMethod extends LinkMovementMethod {

    private static NoLongClickMovementMethod linkMovementMethod =
            new NoLongClickMovementMethod();
    long  longClickDelay;
    long startTime;

    {
        longClickDelay = ViewConfiguration.getLongPressTimeout();
    }

    public NoLongClickMovementMethod() { }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            startTime = System.currentTimeMillis();
        }
        if (action == MotionEvent.ACTION_UP) {
            long elapseTime = System.currentTimeMillis() - startTime;
            // If the timeout is 500 ms, a press from 1000 to 1600 gives 600, which is consumed
            // without a click, while 1000 to 1300 gives 300 and reaches the link.
            if (elapseTime >= longClickDelay) {
                return true;
            } else {
                return super.onTouchEvent(widget, buffer, event);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public static MovementMethod getInstance() {
        return linkMovementMethod;
    }
}
