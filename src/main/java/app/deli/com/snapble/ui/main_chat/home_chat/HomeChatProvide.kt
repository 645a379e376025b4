/*
 * Dagger module that generates an injector for HomeChatFragment and installs HomeChatModule so the
 * fragment's contract and presenter bindings resolve.
 */
package app.deli.com.snapble.ui.main_chat.home_chat

import app.deli.com.snapble.ui.main_chat.home_chat.view.HomeChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeChatProvide {

    @ContributesAndroidInjector(modules = [HomeChatModule::class])
    abstract fun provideHomeChatFragment() :  HomeChatFragment

}
