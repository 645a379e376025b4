/*
 * Registers PushDetailPostFragment for Dagger Android injection through a subcomponent that
 * installs PushDetailPostModule, so the fragment's presenter and contract can be injected.
 */
package app.deli.com.snapble.ui.main.push_detail_post

import app.deli.com.snapble.ui.main.push_detail_post.view.PushDetailPostFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PushDetailPostProvide {

    @ContributesAndroidInjector(modules = [PushDetailPostModule::class])
    internal abstract fun providePushDetailPostFragment(): PushDetailPostFragment
}
