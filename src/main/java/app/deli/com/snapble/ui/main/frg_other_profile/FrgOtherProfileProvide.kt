/*
 * Makes Dagger generate an injector for FrgOtherProfile whose graph includes the
 * FrgOtherProfileModule bindings.
 */
package app.deli.com.snapble.ui.main.frg_other_profile

import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgOtherProfileProvide {

    @ContributesAndroidInjector(modules = [(FrgOtherProfileModule::class)])
    internal abstract fun provideFrgOtherProfile(): FrgOtherProfile
}
