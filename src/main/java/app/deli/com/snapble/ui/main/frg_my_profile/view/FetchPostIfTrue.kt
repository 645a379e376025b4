/*
 * Boolean callback that reloads the post with the stored id only when it is given true; false does
 * nothing.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

class FetchPostIfTrue(private val profile: FrgMyProfile, private val id: String) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (value) {
            profile.fetchPostData(id)
        }
    }
}
