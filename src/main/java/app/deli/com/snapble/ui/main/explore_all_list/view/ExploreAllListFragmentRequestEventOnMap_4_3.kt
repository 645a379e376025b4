/*
 * Singleton no-argument callback; its invoke body is empty and returns Unit.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

private object ExploreAllListFragmentRequestEventOnMap_4_3 : () -> Unit {
    override fun invoke() {

    }
}
