/*
 * Presenter contract for the verify phone screen, typed by its view and contract, re-declaring the
 * Firebase link update from ICorePresenter.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.verify_phone_number.contract.IVerifyPhoneContract
import app.deli.com.snapble.ui.main.verify_phone_number.view.IVerifyPhoneView

interface IVerifyPhonePresenter<V : IVerifyPhoneView, I : IVerifyPhoneContract> : ICorePresenter<V, I>  {
    /**
     * Delegates to ICorePresenter's default; VerifyPhonePresenter overrides this again to choose
     * CorePresenter's body.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }
}
