/*
 * Dagger bindings for the avatar selection screen. Each provider returns its argument unchanged,
 * so a request for the contract or presenter interface gets the concrete class that Dagger builds.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar

import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.RegisterSelectAvatarContract
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.IRegisterSelectAvatarPresenter
import app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter.RegisterSelectAvatarPresenter
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView

import dagger.Module
import dagger.Provides

@Module
class RegisterSelectAvatarModule {

	@Provides
	internal fun provideRegisterSelectAvatarContract(contract: RegisterSelectAvatarContract): IRegisterSelectAvatarContract {
		return contract
	}

	/**
	 * Only this exact pair of type arguments is bound, so a request for the presenter with any
	 * other type arguments gets no binding from this module.
	 */
	@Provides
	internal fun provideRegisterSelectAvatarPresenter(presenter: RegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract>): IRegisterSelectAvatarPresenter<IRegisterSelectAvatarView, IRegisterSelectAvatarContract> {
		return presenter
	}
}
