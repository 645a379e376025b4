/*
 * Dagger module that binds the login interactor and presenter interfaces to their concrete
 * classes; each provider returns the instance Dagger hands in, so those classes must themselves be
 * obtainable from the graph.
 */
package app.deli.com.snapble.ui.login

import app.deli.com.snapble.ui.login.contract.ILoginInteractor
import app.deli.com.snapble.ui.login.contract.LoginInteractor
import app.deli.com.snapble.ui.login.presenter.ILoginPresenter
import app.deli.com.snapble.ui.login.presenter.LoginPresenter
import app.deli.com.snapble.ui.login.view.ILoginView

import dagger.Module
import dagger.Provides

@Module
class LoginActivityModule {

    @Provides
    internal fun provideLoginContract(contract : LoginInteractor) : ILoginInteractor{
        return contract
    }

    @Provides
    internal fun provideLoginPresenter(presenter : LoginPresenter<ILoginView, ILoginInteractor>) : ILoginPresenter<ILoginView, ILoginInteractor>{
        return presenter
    }

}
