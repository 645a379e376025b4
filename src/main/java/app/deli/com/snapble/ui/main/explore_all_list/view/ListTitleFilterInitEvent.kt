package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutViewMainFilterExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.getListTitleFilter

/**
 * Reads the fragment's listTitleFilter and typeClick at invoke time, so set both first; clicks go
 * to ListTitleFilterActionEvent.
 */
class ListTitleFilterInitEvent(private val explore: CustomLayoutViewMainFilterExplore,
                            private val fragment: ExploreAllListFragment) : (() -> Unit) {
    override fun invoke() {
        val listTitleFilter = getListTitleFilter(explore.context, fragment.listTitleFilter, fragment.typeClick)
        explore.initAdapterTitleFilter(listTitleFilter, ListTitleFilterActionEvent(fragment))
    }
}
