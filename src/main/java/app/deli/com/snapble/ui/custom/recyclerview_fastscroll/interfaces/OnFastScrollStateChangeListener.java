package app.deli.com.snapble.ui.custom.recyclerview_fastscroll.interfaces;

/**
 * Custom drag (fast scroll) state change listener.
 */
public interface OnFastScrollStateChangeListener {

    /**
     * Drag has begun
     */
    void onFastScrollStart();

    /**
     * Drag has ended
     */
    void onFastScrollStop();
}
