/*
 * Makes Dagger-Android generate an injector for SingleChatFragment whose scope includes the
 * SingleChatModule bindings.
 */
package app.deli.com.snapble.ui.main.single_chat_setting

import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SingleChatProvide {
    @ContributesAndroidInjector(modules = [SingleChatModule::class])
    abstract fun provideSingleChatFragment(): SingleChatFragment
}
