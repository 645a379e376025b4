/*
 * Refresh action that asks the presenter for the home list again, passing IndexHomeParam(null, 1).
 */
package app.deli.com.snapble.ui.main.personal_home.view

import app.deli.com.snapble.data.network.param.home.IndexHomeRequest


internal class InitListenerRefresh(private val fragment: PersonalHomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.pPerformServerGetListHomeNew(IndexHomeRequest.IndexHomeParam(null, 1))
    }
}
