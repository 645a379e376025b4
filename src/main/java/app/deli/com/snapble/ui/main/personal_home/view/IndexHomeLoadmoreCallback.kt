/*
 * Requests the given page of the home list from the fragment's presenter, tagged with the shared
 * PersonalHomeFragment.sessionId.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import app.deli.com.snapble.data.network.param.home.IndexHomeRequest

class IndexHomeLoadmoreCallback(private val fragment: PersonalHomeFragment) : (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.presenter.pPerformServerGetListHomeNew(
                IndexHomeRequest.IndexHomeParam(PersonalHomeFragment.sessionId, page)
        )
    }
}
