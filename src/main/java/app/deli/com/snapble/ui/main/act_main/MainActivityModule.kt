/*
 * Dagger module that binds the main screen's interfaces to their concrete classes, so injection
 * sites that ask for IMainInteractor or IMainPresenter receive the injected implementation.
 */
package app.deli.com.snapble.ui.main.act_main

import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.interactor.MainInteractor
import app.deli.com.snapble.ui.main.act_main.presenter.IMainPresenter
import app.deli.com.snapble.ui.main.act_main.presenter.MainPresenter
import app.deli.com.snapble.ui.main.act_main.view.IMainView

import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    @Provides
    internal fun provideMainInteractor(interactor: MainInteractor): IMainInteractor = interactor

    @Provides
    internal fun provideMainPresenter(presenter: MainPresenter<IMainView, IMainInteractor>): IMainPresenter<IMainView, IMainInteractor> = presenter
}
