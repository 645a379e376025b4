/*
 * Makes Dagger-Android generate an injector for the FrgSearchChat fragment whose subcomponent
 * includes FrgSearchChatModule, giving the fragment its presenter and contract bindings.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat

import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgSearchChatProvide {
    @ContributesAndroidInjector(modules = [FrgSearchChatModule::class])
    abstract fun provideFrgGhostChat(): FrgSearchChat
}
