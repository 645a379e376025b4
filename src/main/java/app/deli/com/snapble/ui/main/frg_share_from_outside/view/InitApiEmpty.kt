/*
 * A no-op callback for places that need a () -> Unit but must run nothing.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

object InitApiEmpty: () -> Unit{
    override fun invoke() {

    }
}
