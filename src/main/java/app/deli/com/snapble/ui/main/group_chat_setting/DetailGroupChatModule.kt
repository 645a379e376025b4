/*
 * Dagger module that maps the group-chat detail contract and presenter interfaces to their
 * concrete classes. Injecting IDetailGroupChatContract or IDetailGroupChatPresenter therefore
 * yields the injected DetailGroupChatContract and DetailGroupChatPresenter. DetailGroupChatProvide
 * installs it for the fragment.
 */
package app.deli.com.snapble.ui.main.group_chat_setting

import app.deli.com.snapble.ui.main.group_chat_setting.contract.DetailGroupChatContract
import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.DetailGroupChatPresenter
import app.deli.com.snapble.ui.main.group_chat_setting.presenter.IDetailGroupChatPresenter
import app.deli.com.snapble.ui.main.group_chat_setting.view.IDetailGroupChatView
import dagger.Module
import dagger.Provides

@Module
class DetailGroupChatModule {
    @Provides
    internal fun provideDetailGroupChatContract(contract: DetailGroupChatContract): IDetailGroupChatContract {
        return contract
    }

    @Provides
    internal fun provideDetailGroupChatPresenter(presenter: DetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract>): IDetailGroupChatPresenter<IDetailGroupChatView, IDetailGroupChatContract> {
        return presenter
    }
}
