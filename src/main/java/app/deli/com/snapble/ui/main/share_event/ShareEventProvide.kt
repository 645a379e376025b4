/*
 * Registers ShareEventFragment with dagger.android, which generates a subcomponent that installs
 * ShareEventModule so the fragment gets these bindings.
 */
package app.deli.com.snapble.ui.main.share_event

import app.deli.com.snapble.ui.main.share_event.view.ShareEventFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareEventProvide {

    @ContributesAndroidInjector(modules = [ShareEventModule::class])
    internal abstract fun provideShareEventFragment(): ShareEventFragment
}
