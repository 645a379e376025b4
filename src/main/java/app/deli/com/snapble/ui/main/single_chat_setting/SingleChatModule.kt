/*
 * Dagger module for the single chat setting feature. It binds each interface to its concrete
 * class, so anything that injects the interface gets the @Inject-built implementation.
 */
package app.deli.com.snapble.ui.main.single_chat_setting

import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract
import app.deli.com.snapble.ui.main.single_chat_setting.contract.SingleChatContract
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.ISingleChatPresenter
import app.deli.com.snapble.ui.main.single_chat_setting.presenter.SingleChatPresenter
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView
import dagger.Module
import dagger.Provides

@Module
class SingleChatModule {
    @Provides
    internal fun provideSingleChatContract(contract: SingleChatContract): ISingleChatContract =
        contract

    /**
     * The presenter is provided with its type parameters fixed to the single chat view and
     * contract.
     */
    @Provides
    internal fun provideSingleChatPresenter(
        presenter: SingleChatPresenter<ISingleChatView, ISingleChatContract>): ISingleChatPresenter<ISingleChatView, ISingleChatContract> =
        presenter

}
