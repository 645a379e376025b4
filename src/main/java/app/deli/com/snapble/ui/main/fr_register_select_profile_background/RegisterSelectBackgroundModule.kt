/*
 * Dagger bindings for the background-selection screen: each provider takes the concrete class
 * built by its @Inject constructor and returns it under its interface type. This is how the
 * presenter receives the contract as IRegisterSelectBackgroundContract, and how the fragment
 * receives the presenter as IRegisterSelectBackgroundPresenter.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.RegisterSelectBackgroundContract
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.IRegisterSelectBackgroundPresenter
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter.RegisterSelectBackgroundPresenter
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.IRegisterSelectBackgroundView

import dagger.Module
import dagger.Provides

@Module
class RegisterSelectBackgroundModule {

    @Provides
    internal fun provideRegisterSelectBackgroundContract(contract: RegisterSelectBackgroundContract):
            IRegisterSelectBackgroundContract = contract

    /**
     * Dagger matches generic types exactly, so this binding serves only requests for the presenter
     * typed with these same view and contract interfaces.
     */
    @Provides
    internal fun provideRegisterSelectBackgroundPresenter(presenter: RegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView,
            IRegisterSelectBackgroundContract>):
            IRegisterSelectBackgroundPresenter<IRegisterSelectBackgroundView,
                    IRegisterSelectBackgroundContract> = presenter
}
