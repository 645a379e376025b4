/*
 * Has Dagger generate an injector for SettingGroupChatFragment whose subcomponent installs
 * SettingGroupChatModule, so the fragment's presenter and interactor come from that module's
 * bindings.
 */
package app.deli.com.snapble.ui.main.chat_setting.group

import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingGroupChatProvide {
    @ContributesAndroidInjector(modules = [SettingGroupChatModule::class])
    abstract fun provideSettingGroupChatFragment(): SettingGroupChatFragment
}
