/*
 * Binds the loading screen's interfaces to their concrete classes for Dagger. A request for
 * ILoadingContract is served by an injected LoadingContract, and a request for ILoadingPresenter
 * by LoadingPresenter, both typed to ILoadingView and ILoadingContract.
 */
package app.deli.com.snapble.ui.main.loading

import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract
import app.deli.com.snapble.ui.main.loading.contract.LoadingContract
import app.deli.com.snapble.ui.main.loading.presenter.ILoadingPresenter
import app.deli.com.snapble.ui.main.loading.presenter.LoadingPresenter
import app.deli.com.snapble.ui.main.loading.view.ILoadingView
import dagger.Provides

@dagger.Module
class LoadingModule {

    @Provides
    internal fun provideLoadingContract(contract: LoadingContract): ILoadingContract {
        return contract
    }

    @Provides
    internal fun provideLoadingPresenter(presenter: LoadingPresenter<ILoadingView, ILoadingContract>): ILoadingPresenter<ILoadingView, ILoadingContract> {
        return presenter
    }
}
