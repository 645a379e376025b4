/*
 * Has dagger-android generate a subcomponent that injects FrgShare, with FrgShareModule installed
 * so its bindings reach the fragment.
 */
package app.deli.com.snapble.ui.main.frg_share

import app.deli.com.snapble.ui.main.frg_share.view.FrgShare

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgShareProvide {
    @ContributesAndroidInjector(modules = [(FrgShareModule::class)])
    internal abstract fun provideFrgShare(): FrgShare

}
