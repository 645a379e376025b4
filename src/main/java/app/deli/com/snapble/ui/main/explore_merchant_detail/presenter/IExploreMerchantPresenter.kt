/*
 * Declares a presenter interface of eleven partner operations, each taking a
 * PartnerRequest.PartnerParam and returning Unit, so any result must reach callers by some path
 * other than a return value.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.IExploreMerchantView

interface IExploreMerchantPresenter<V : IExploreMerchantView, I : IExploreMerchantContract>:
    ICorePresenter<V, I> {

    /**
     * Every operation shares one parameter type, so the method chosen, not the argument's type,
     * selects the request.
     */
    fun pPerformServerGetPartnerListChallenge(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerListEvent(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerListPromotion(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerDetail(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerBlogDetail(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerListBlogSuggestions(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerListBlog(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerListRating(request: PartnerRequest.PartnerParam)
    fun pPerformServerGetPartnerListLocation(request: PartnerRequest.PartnerParam)
    fun pPerformServerPostPartnerRating(request: PartnerRequest.PartnerParam)
    fun pPerformServerDeletePartnerRating(request: PartnerRequest.PartnerParam)

}
