/*
 * Generates a Dagger Android subcomponent that injects ShareChatFragment, resolving its
 * dependencies through ShareChatModule's bindings.
 */
package app.deli.com.snapble.ui.main.share_chat

import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareChatProvide {

    @ContributesAndroidInjector(modules = [ShareChatModule::class])
    internal abstract fun provideShareChatFragment(): ShareChatFragment

}
