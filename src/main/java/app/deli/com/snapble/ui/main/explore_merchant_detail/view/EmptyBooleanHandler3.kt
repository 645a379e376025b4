/*
 * A shared boolean callback whose invoke ignores its argument and does nothing.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view

internal object EmptyBooleanHandler3 : (Boolean) -> Unit {

    override fun invoke(invoke: Boolean) {}
}
