/*
 * Dagger-android module that generates a subcomponent injector for ChatManagerFragment, with
 * ChatManageModule's bindings installed in it.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager

import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatManagerProvide {

    @ContributesAndroidInjector(modules = [ChatManageModule::class])
    internal abstract fun provideChatManangerFragment(): ChatManagerFragment
}
