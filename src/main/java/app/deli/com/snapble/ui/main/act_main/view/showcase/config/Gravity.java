package app.deli.com.snapble.ui.main.act_main.view.showcase.config;

/**
 * Gravity decides how the ShowcaseView is positioned.
 */
public enum Gravity {
    /**
     * The lower-case constant names are the exact strings that name() returns and valueOf()
     * accepts.
     */
    auto,        // OuterView will trying to decide position automatically.
    center       // Adjust position to center align and center gravity as possible.
}
