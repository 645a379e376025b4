/*
 * Wires the share-location screen's Dagger graph by binding the presenter interface to
 * ShareLocationPresenter and the contract interface to ShareLocationContract. Dagger builds both
 * concrete classes through their injectable constructors, and each provider method returns that
 * instance unchanged.
 */
package app.deli.com.snapble.ui.main.share_location

import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract
import app.deli.com.snapble.ui.main.share_location.contract.ShareLocationContract
import app.deli.com.snapble.ui.main.share_location.presenter.IShareLocationPresenter
import app.deli.com.snapble.ui.main.share_location.presenter.ShareLocationPresenter
import app.deli.com.snapble.ui.main.share_location.view.IShareLocationView
import dagger.Module
import dagger.Provides

@Module
class ShareLocationModule {

    /**
     * Both type arguments are fixed here, so callers asking for IShareLocationPresenter get this
     * exact parameterization.
     */
    @Provides
    internal fun provideShareLocationPresenter(presenter: ShareLocationPresenter<IShareLocationView, IShareLocationContract>): IShareLocationPresenter<IShareLocationView, IShareLocationContract> {
        return presenter
    }


    @Provides
    internal fun provideShareLocationContract(contract: ShareLocationContract): IShareLocationContract {
        return contract
    }

}
