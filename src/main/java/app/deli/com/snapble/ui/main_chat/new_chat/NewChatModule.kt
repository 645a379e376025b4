/*
 * Dagger module that binds the new-chat interfaces to their concrete classes. Any request for
 * INewChatContract or INewChatPresenter receives the @Inject-constructed NewChatContract or
 * NewChatPresenter.
 */
package app.deli.com.snapble.ui.main_chat.new_chat

import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract
import app.deli.com.snapble.ui.main_chat.new_chat.contract.NewChatContract
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.INewChatPresenter
import app.deli.com.snapble.ui.main_chat.new_chat.presenter.NewChatPresenter
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView
import dagger.Module
import dagger.Provides

/**
 * Class for provide module
 */
@Module
class NewChatModule {

    @Provides
    internal fun provideNewChatContract(contract: NewChatContract) : INewChatContract {
        return contract
    }

    @Provides
    internal fun provideNewChatPresenter(
        presenter : NewChatPresenter<INewChatView, INewChatContract>
    ) : INewChatPresenter<INewChatView, INewChatContract> {
        return presenter
    }
}
