/*
 * Declares the share-challenge presenter by adding, on top of the core presenter, one call that
 * asks the server for a mini challenge's details.
 */
package app.deli.com.snapble.ui.main.share_challenge.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView

interface IShareChallengePresenter<V : IShareChallengeView, I : IShareChallengeContract> : ICorePresenter<V, I> {
    /**
     * In ShareChallengePresenter, the result is handled by executeResponse rather than returned
     * here.
     */
    fun pPerformServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam)
}
