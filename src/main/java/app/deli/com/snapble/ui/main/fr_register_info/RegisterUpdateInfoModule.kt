/*
 * Dagger module that binds the register-update-info interfaces to their concrete classes. Code
 * that asks for an interface receives the instance Dagger built through that class's @Inject
 * constructor.
 */
package app.deli.com.snapble.ui.main.fr_register_info

import app.deli.com.snapble.ui.main.fr_register_info.contract.IRegisterUpdateInfoContract
import app.deli.com.snapble.ui.main.fr_register_info.contract.RegisterUpdateInfoContract
import app.deli.com.snapble.ui.main.fr_register_info.presenter.IRegisterUpdateInfoPresenter
import app.deli.com.snapble.ui.main.fr_register_info.presenter.RegisterUpdateInfoPresenter
import app.deli.com.snapble.ui.main.fr_register_info.view.IRegisterUpdateInfoView

import dagger.Module
import dagger.Provides

@Module
class RegisterUpdateInfoModule {
    @Provides
    internal fun provideRegisterUpdateInfoContract(contract: RegisterUpdateInfoContract): IRegisterUpdateInfoContract
            = contract

    /**
     * Only a request for this exact parameterised interface resolves here; asking with other type
     * arguments would not match this binding.
     */
    @Provides
    internal fun provideRegisterUpdateInfoPresenter(
            presenter: RegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>)
            : IRegisterUpdateInfoPresenter<IRegisterUpdateInfoView, IRegisterUpdateInfoContract>
            = presenter
}
