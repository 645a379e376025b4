/*
 * Registers a Dagger Android injector for DetailGroupChatFragment that includes
 * DetailGroupChatModule, so the fragment can receive the contract and presenter.
 */
package app.deli.com.snapble.ui.main.group_chat_setting

import app.deli.com.snapble.ui.main.group_chat_setting.view.DetailGroupChatFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DetailGroupChatProvide {
    @ContributesAndroidInjector(modules = [DetailGroupChatModule::class])
    abstract fun provideDetailGroupChatFragment(): DetailGroupChatFragment
}
