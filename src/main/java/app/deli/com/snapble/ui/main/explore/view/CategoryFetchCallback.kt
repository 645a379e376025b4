/*
 * Reacts to a boolean result: when it is true and the callback data is a CategoryData, the
 * fragment fetches posts for the stored id.
 */
package app.deli.com.snapble.ui.main.explore.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class CategoryFetchCallback(
    private val thisApply: CallBackData,
    private val fragment: ExploreFragment,
    private val id: String
): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val data = thisApply.data
            if (data is CategoryData) {
                fragment.fetchPostData(id)
            }
        }
    }
}
