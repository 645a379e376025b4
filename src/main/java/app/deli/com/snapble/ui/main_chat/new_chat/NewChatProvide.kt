/*
 * Has Dagger generate an injector for NewChatFragment whose subcomponent installs NewChatModule.
 */
package app.deli.com.snapble.ui.main_chat.new_chat

import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NewChatProvide {

    @ContributesAndroidInjector(modules = [NewChatModule::class])
    abstract fun provideNewChatFragment(): NewChatFragment
}
