package app.deli.com.snapble.ui.main.personal_home.view

/**
 * Stateless singleton: invoking it changes nothing, so it can be shared.
 */
internal object CloseSearchViewCallback2 : () -> Unit {
    override fun invoke() {
        // Nothing to do on dismiss.
    }
}
