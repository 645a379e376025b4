/*
 * Dagger-android module that generates an injector for SettingSingleChatFragment, with
 * SettingSingleChatModule's bindings available during that injection.
 */
package app.deli.com.snapble.ui.main.chat_setting.single

import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingSingleChatProvide {

    @ContributesAndroidInjector(modules = [SettingSingleChatModule::class])
    abstract fun provideSettingSingleChatFragment(): SettingSingleChatFragment
}
