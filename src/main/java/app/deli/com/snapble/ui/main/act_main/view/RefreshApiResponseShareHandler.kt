/*
 * Holds a method name, result and options and forwards them unchanged to vRefreshApiResponse on
 * either FrgShareFromOutside or FrgShare. Because when stops at the first matching branch, each
 * receiver gets at most one call, and receivers of other types get none.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.frg_share.view.FrgShare
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.FrgShareFromOutside

class RefreshApiResponseShareHandler(private val method: String, private val result: Any?, private val options: Any?) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (it) {
            is FrgShareFromOutside -> {
                it.vRefreshApiResponse(method, result, options)
            }
            is FrgShare -> {
                it.vRefreshApiResponse(method, result, options)
            }
        }
    }
}
