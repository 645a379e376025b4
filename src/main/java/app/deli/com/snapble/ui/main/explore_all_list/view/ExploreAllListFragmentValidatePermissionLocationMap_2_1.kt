/*
 * Callback holding a fragment reference; every invocation has that fragment run
 * checkPermissionLocationMap once more.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

private class ExploreAllListFragmentValidatePermissionLocationMap_2_1(private val fragment: ExploreAllListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.checkPermissionLocationMap()
    }
}
