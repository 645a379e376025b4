/*
 * Gives Dagger two bindings from interface to implementation for the share screen. A request for
 * IFrgShareContract gets whatever Dagger builds for FrgShareContract. A request for the typed
 * IFrgSharePresenter gets the FrgSharePresenter that Dagger builds.
 */
package app.deli.com.snapble.ui.main.frg_share

import app.deli.com.snapble.ui.main.frg_share.contract.FrgShareContract
import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract
import app.deli.com.snapble.ui.main.frg_share.presenter.FrgSharePresenter
import app.deli.com.snapble.ui.main.frg_share.presenter.IFrgSharePresenter
import app.deli.com.snapble.ui.main.frg_share.view.IFrgShareView

import dagger.Module
import dagger.Provides

@Module
class FrgShareModule {
    @Provides
    internal fun provideFrgShareContract(contract: FrgShareContract): IFrgShareContract {
        return contract
    }

    /**
     * The generic arguments must match on both sides, because Dagger treats a presenter interface
     * with other type arguments as a separate, unbound key.
     */
    @Provides
    internal fun provideFrgSharePresenter(
        presenter: FrgSharePresenter<IFrgShareView, IFrgShareContract>
    ): IFrgSharePresenter<IFrgShareView, IFrgShareContract> {
        return presenter
    }
}
