package app.deli.com.snapble.ui.main.act_main.view.showcase.config;

/**
 * DismissType is type of behaviours an user can dismiss the ShowcaseView by.
 */
public enum DismissType {
    /**
     * The order of these constants sets each one's ordinal(), so reordering them changes those
     * values.
     */
    outside,        ///dismiss showcase when user touches outside the tooltip box.
    anywhere,       ///dismiss showcase when user touches anywhere on the screen.
    targetView,     ///dismiss showcase when user touches target view.
    selfView        ///dismiss showcase when user touches self view.
}
