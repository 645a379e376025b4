/*
 * Declares the explore presenter's requests: six explore list fetches and a promotion purchase by
 * deal id. These sit on top of the core presenter contract, typed by view V and contract I.
 */
package app.deli.com.snapble.ui.main.explore.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore.contract.IExploreContract
import app.deli.com.snapble.ui.main.explore.view.IExploreView

/**
 *      Explore Presenter
 */

interface IExplorePresenter<V : IExploreView, I : IExploreContract> : ICorePresenter<V, I> {
    fun pPerformServerGetExploreListBanner()
    fun pPerformServerGetExploreListEvent()
    fun pPerformServerGetExploreListPromotion()
    fun pPerformServerGetExploreListChallenge()
    fun pPerformServerGetExploreListPartner()
    fun pPerformServerGetExploreListProduct()
    fun pPostBuyPromotion(dealID: String)
}
