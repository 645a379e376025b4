/*
 * Dagger module that binds the concrete home chat contract and presenter to their interfaces, so
 * any injection site asking for the interface gets the class Dagger constructs.
 */
package app.deli.com.snapble.ui.main_chat.home_chat

import app.deli.com.snapble.ui.main_chat.home_chat.contract.HomeChatContract
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.HomeChatPresenter
import app.deli.com.snapble.ui.main_chat.home_chat.presenter.IHomeChatPresenter
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView

import dagger.Module
import dagger.Provides

@Module
class HomeChatModule {

    /**
     * Binds HomeChatContract to IHomeChatContract by returning the injected instance unchanged.
     */
    @Provides
    internal fun provideHomeChatContract(contract: HomeChatContract): IHomeChatContract = contract

    /**
     * The generic arguments must match the requested IHomeChatPresenter type exactly, or Dagger
     * will not find this binding.
     */
    @Provides
    internal fun provideHomeChatPresenter(presenter: HomeChatPresenter<IHomeChatView,IHomeChatContract>)
            : IHomeChatPresenter<IHomeChatView,IHomeChatContract> = presenter

}
