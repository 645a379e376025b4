/*
 * Dagger module that binds the single chat settings interactor and presenter interfaces to their
 * concrete classes, so injecting either interface yields the @Inject-constructed implementation.
 */
package app.deli.com.snapble.ui.main.chat_setting.single

import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact
import app.deli.com.snapble.ui.main.chat_setting.single.contact.SettingSingleChatContact
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.ISettingSingleChatPresenter
import app.deli.com.snapble.ui.main.chat_setting.single.presenter.SettingSingleChatPresenter
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView

import dagger.Module
import dagger.Provides

@Module
class SettingSingleChatModule {

    @Provides
    internal fun provideSettingSingleChatContact(contact: SettingSingleChatContact): ISettingSingleChatContact {
        return contact
    }

    /**
     * Dagger matches generic types exactly, so consumers must request the presenter with these
     * same view and interactor type arguments.
     */
    @Provides
    internal fun provideSettingSingleChatPresenter(presenter: SettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact>): ISettingSingleChatPresenter<ISettingSingleChatView, ISettingSingleChatContact> {
        return presenter
    }
}
