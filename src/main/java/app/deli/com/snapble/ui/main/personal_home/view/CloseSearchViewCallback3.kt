package app.deli.com.snapble.ui.main.personal_home.view

/**
 * A second no-op dismiss handler, also stateless and shareable.
 */
internal object CloseSearchViewCallback3 : () -> Unit {
    override fun invoke() {
        // Nothing to do on dismiss.
    }
}
