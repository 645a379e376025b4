package app.deli.com.snapble.ui.main_chat.ghost_chat

import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgGhostChatProvide {
    @ContributesAndroidInjector(modules = [FrgGhostChatModule::class])
    abstract fun provideFrgGhostChat(): FrgGhostChat
}
