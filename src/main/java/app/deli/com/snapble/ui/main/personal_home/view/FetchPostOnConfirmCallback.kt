/*
 * Fetches posts for the given id through the fragment when the answer is true; false is ignored.
 */
package app.deli.com.snapble.ui.main.personal_home.view

class FetchPostOnConfirmCallback(
        private val fragment: PersonalHomeFragment,
        private val id: String)
    : (Boolean) -> Unit {

    override fun invoke(confirm: Boolean) {
        if (confirm) {
            fragment.fetchPostData(id)
        }
    }
}
