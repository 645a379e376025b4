/*
 * Dagger module for the full-action screen that maps its contract and presenter interfaces to
 * their injectable classes, so dependants only see the interfaces.
 */
package app.deli.com.snapble.ui.full_action

import app.deli.com.snapble.ui.full_action.contract.FullActionContract
import app.deli.com.snapble.ui.full_action.contract.IFullActionContract
import app.deli.com.snapble.ui.full_action.presenter.FullActionPresenter
import app.deli.com.snapble.ui.full_action.presenter.IFullActionPresenter
import app.deli.com.snapble.ui.full_action.view.IFullActionView

import dagger.Module
import dagger.Provides

@Module
class FullActionModule {

    @Provides
    internal fun provideFullActionContract(contract: FullActionContract): IFullActionContract = contract


    /**
     * Type arguments are fixed here, so injection sites must ask for exactly
     * IFullActionPresenter<IFullActionView, IFullActionContract>.
     */
    @Provides
    internal fun provideFullActionPresenter(presenter: FullActionPresenter<IFullActionView, IFullActionContract>): IFullActionPresenter<IFullActionView, IFullActionContract> = presenter
}
