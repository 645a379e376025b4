/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

object CallApiSuccessNoop : () -> Unit {
	override fun invoke() {}
}
