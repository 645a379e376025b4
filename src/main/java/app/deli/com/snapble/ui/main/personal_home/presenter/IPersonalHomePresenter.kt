/*
 * Declares the presenter contract for the personal home screen: one call requests the home feed,
 * another requests home ads and takes a list of home items along with it.
 */
package app.deli.com.snapble.ui.main.personal_home.presenter

import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView

interface IPersonalHomePresenter<V : IPersonalHomeView, I : IPersonalHomeContract> : ICorePresenter<V, I> {
    fun pPerformServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam)
    /**
     * The given list travels with the request and is not read here.
     */
    fun pPerformServerGetListHomeAds(request: IndexHomeRequest.IndexHomeParam, list: List<PersonalHomeData>)
}
