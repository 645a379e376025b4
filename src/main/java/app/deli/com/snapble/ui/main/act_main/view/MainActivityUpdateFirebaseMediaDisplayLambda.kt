/*
 * Passes the captured SharingConnectModel to an FrgShare receiver through updateFirebaseData; any
 * other receiver is left alone.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.frg_share.view.FrgShare

internal class MainActivityUpdateFirebaseMediaDisplayLambda(
    private val param: SharingConnectModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is FrgShare) it.updateFirebaseData(param)
    }
}
