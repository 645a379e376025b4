/*
 * Registers SharePostFragment with dagger.android so a subcomponent using SharePostModule can
 * inject the fragment with the share-post presenter and interactor.
 */
package app.deli.com.snapble.ui.main.share_post

import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SharePostProvide{
    @ContributesAndroidInjector(modules = arrayOf(SharePostModule::class))
    internal abstract fun provideSharePostFragment() : SharePostFragment
}
