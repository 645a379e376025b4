package app.deli.com.snapble.ui.main.act_main.view.showcase.config;

/**
 * PointerType type of pointers that draws with outerView.
 */
public enum PointerType {
    circle,
    arrow,
    /**
     * none is an actual constant and is distinct from a null PointerType reference.
     */
    none
}
