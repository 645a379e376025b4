/*
 * Gives ShareOutsideFragment its own Dagger injector, built with ShareOutsideModule's bindings.
 */
package app.deli.com.snapble.ui.main.share_outside

import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareOutsideProvide {
    @ContributesAndroidInjector(
            modules = [
                ShareOutsideModule::class
            ]
    )
    internal abstract fun provideShareOutsideFragment(): ShareOutsideFragment
}
