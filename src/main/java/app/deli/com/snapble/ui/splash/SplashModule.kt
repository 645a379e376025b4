/*
 * A Dagger module that binds the splash screen's interfaces to their concrete classes. Injection
 * sites asking for the interactor or presenter interface then receive the injected implementation.
 */
package app.deli.com.snapble.ui.splash

import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor
import app.deli.com.snapble.ui.splash.interactor.SplashInteractor
import app.deli.com.snapble.ui.splash.presenter.ISplashPresenter
import app.deli.com.snapble.ui.splash.presenter.SplashPresenter
import app.deli.com.snapble.ui.splash.view.ISplashView

import dagger.Module
import dagger.Provides

@Module
class SplashModule { // Interactor

    @Provides
    internal fun provideSplashInteractor(interactor: SplashInteractor): ISplashInteractor {
        return interactor
    } // Presenter

    @Provides
    internal fun provideSplashPresenter(presenter: SplashPresenter<ISplashView, ISplashInteractor>): ISplashPresenter<ISplashView, ISplashInteractor> {
        return presenter
    }
}
