/*
 * Binds the other-profile contract and presenter interfaces to their concrete classes, so that
 * code injected through this module can ask for the interface types. Each provider returns the
 * instance Dagger builds for the concrete class.
 */
package app.deli.com.snapble.ui.main.frg_other_profile

import app.deli.com.snapble.ui.main.frg_other_profile.contract.FrgOtherProfileContract
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.IFrgOtherProfilePresenter
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView

import dagger.Module
import dagger.Provides

@Module
class FrgOtherProfileModule {

    @Provides
    internal fun provideFrgOtherProfileContract(contract: FrgOtherProfileContract): IFrgOtherProfileContract {
        return contract
    }

    /**
     * The generic arguments must match exactly on both sides, because Dagger keys a binding by its
     * full parameterized type.
     */
    @Provides
    internal fun provideFrgOtherProfilePresenter(presenter: FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>): IFrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract> {
        return presenter
    }
}
