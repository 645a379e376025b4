/*
 * Splash presenter contract that extends the core presenter contract for splash views and
 * interactors.
 */
package app.deli.com.snapble.ui.splash.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor
import app.deli.com.snapble.ui.splash.view.ISplashView

interface ISplashPresenter<V : ISplashView, I : ISplashInteractor> : ICorePresenter<V, I> {
    /**
     * Calls only the ICorePresenter default, so an implementing class that also extends
     * CorePresenter inherits two versions and must pick one.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }
}
