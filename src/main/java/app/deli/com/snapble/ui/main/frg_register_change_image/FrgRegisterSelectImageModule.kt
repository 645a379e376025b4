/*
 * Dagger bindings for the register image-selection screen. The contract and presenter interfaces
 * the screen asks for are met by the concrete classes, which Dagger builds through their @Inject
 * constructors and returns unchanged.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image

import app.deli.com.snapble.ui.main.frg_register_change_image.contract.FrgRegisterSelectImageContract
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.FrgRegisterSelectImagePresenter
import app.deli.com.snapble.ui.main.frg_register_change_image.presenter.IFrgRegisterSelectImagePresenter
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView
import dagger.Module
import dagger.Provides

@Module
class FrgRegisterSelectImageModule {
    @Provides
    internal fun provideFrgRegisterSelectImageContract(contract: FrgRegisterSelectImageContract): IFrgRegisterSelectImageContract = contract

    /**
     * The binding fixes the presenter's type parameters to the view and contract interfaces, so
     * injection points must ask for exactly that generic type.
     */
    @Provides
    internal fun provideFrgRegisterSelectImagePresenter(presenter: FrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract>): IFrgRegisterSelectImagePresenter<IFrgRegisterSelectImageView, IFrgRegisterSelectImageContract> = presenter
}
