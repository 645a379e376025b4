/*
 * Object implementing () -> Unit whose invoke does nothing when it is called.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

internal object RequestEventOnMapNoOp2_7 : () -> Unit {
    override fun invoke() {
    }
}
