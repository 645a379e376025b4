/*
 * Dagger module for the search-chat screen that binds the contract and presenter interfaces to
 * their concrete classes, so anything injecting IFrgSearchChatContract or IFrgSearchChatPresenter
 * receives the instance Dagger builds for the concrete type.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat

import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.FrgSearchChatContract
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.FrgSearchChatPresenter
import app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter.IFrgSearchChatPresenter
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.IFrgSearchChatView

import dagger.Module
import dagger.Provides

@Module
class FrgSearchChatModule {

    @Provides
    internal fun provideFrgSearchChatContract(contract:FrgSearchChatContract): IFrgSearchChatContract {
        return contract
    }

    /**
     * The presenter's view and contract type arguments must match the interface's exactly, because
     * Dagger treats differently parameterized types as separate bindings.
     */
    @Provides
    internal fun provideFrgSearchChatPresenter(presenter :FrgSearchChatPresenter<IFrgSearchChatView,IFrgSearchChatContract>)
            : IFrgSearchChatPresenter<IFrgSearchChatView, IFrgSearchChatContract> {
        return presenter
    }
}
