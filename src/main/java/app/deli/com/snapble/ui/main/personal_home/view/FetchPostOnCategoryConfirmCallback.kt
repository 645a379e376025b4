/*
 * Confirmation handler that asks the fragment to fetch posts for the stored id only when the
 * answer is true and the attached callback data is a CategoryData.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.CategoryData

class FetchPostOnCategoryConfirmCallback(
        private val callBackData: CallBackData,
        private val fragment: PersonalHomeFragment,
        private val id: String)
    : (Boolean) -> Unit {
    
    override fun invoke(confirm: Boolean) {
        if (confirm) {
            val d = callBackData.data
            if (d is CategoryData) {
                fragment.fetchPostData(id)
            }
        }
    }
}
