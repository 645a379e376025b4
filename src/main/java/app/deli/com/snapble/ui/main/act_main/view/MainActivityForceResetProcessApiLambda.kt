/*
 * Runs vForceResetProcessApi on the receiver through an unchecked cast, so a non-CoreFragment
 * receiver throws ClassCastException.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.core.view.fragment.CoreFragment

internal object MainActivityForceResetProcessApiLambda : (Any) -> Unit {
    override fun invoke(it: Any) {
        (it as CoreFragment).vForceResetProcessApi()
    }
}
