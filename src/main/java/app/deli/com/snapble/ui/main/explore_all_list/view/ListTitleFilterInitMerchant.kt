/*
 * Builds the merchant title filter list from the fragment's listTitleFilter and typeClick, which
 * are read only when invoked, so both must be set beforehand. It then binds the list to the
 * explore layout, sending clicks to ListTitleFilterActionMerchant.
 */
package app.deli.com.snapble.ui.main.explore_all_list.view

import app.deli.com.snapble.ui.custom.explore_all_list.CustomLayoutViewMainFilterExplore
import app.deli.com.snapble.ui.main.explore_all_list.data.getListTitleFilterMerchant

class ListTitleFilterInitMerchant(private val explore: CustomLayoutViewMainFilterExplore,
                            private val fragment: ExploreAllListFragment) : (() -> Unit) {
    override fun invoke() {
        val listTitleFilter = getListTitleFilterMerchant(explore.context, fragment.listTitleFilter, fragment.typeClick)
        explore.initAdapterTitleFilter(listTitleFilter, ListTitleFilterActionMerchant(fragment))
    }
}
