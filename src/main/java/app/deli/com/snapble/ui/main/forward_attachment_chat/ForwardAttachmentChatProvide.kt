/*
 * Has Dagger generate an injector for ForwardAttachmentChatFragment with
 * ForwardAttachmentChatModule installed, so that module's bindings are available when the fragment
 * is injected.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat

import app.deli.com.snapble.ui.main.forward_attachment_chat.view.ForwardAttachmentChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ForwardAttachmentChatProvide {
    @ContributesAndroidInjector(modules = [ForwardAttachmentChatModule::class])
    abstract fun provideForwardAttachmentChatFragment(): ForwardAttachmentChatFragment
}
