/*
 * Dagger module for the my-profile screen that binds its concrete contract and presenter to their
 * interfaces. Both classes must be injectable, because Dagger builds them before passing them in
 * here.
 */
package app.deli.com.snapble.ui.main.frg_my_profile

import app.deli.com.snapble.ui.main.frg_my_profile.contract.FrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.FrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView

import dagger.Module
import dagger.Provides

@Module
class FrgMyProfileModule {

    /**
     * Any injection point that asks for IFrgMyProfileContract receives the FrgMyProfileContract
     * built by Dagger.
     */
    @Provides
    internal fun provideFrgMyProfileContract(contract: FrgMyProfileContract): IFrgMyProfileContract{
        return contract
    }

    /**
     * The presenter's type arguments must match the ones requested for IFrgMyProfilePresenter
     * exactly, or Dagger finds no binding.
     */
    @Provides
    internal fun provideFrgMyProfilePresenter(presenter: FrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>)
    : IFrgMyProfilePresenter< IFrgMyProfileView, IFrgMyProfileContract >{
        return presenter
    }

}
