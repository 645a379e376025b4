/*
 * Has Dagger generate an injector for FrgMyProfile that installs FrgMyProfileModule, making its
 * contract and presenter bindings available.
 */
package app.deli.com.snapble.ui.main.frg_my_profile

import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgMyProfileProvide {

    @ContributesAndroidInjector(modules = [FrgMyProfileModule::class])
    internal abstract fun provideFrgMyProfile(): FrgMyProfile
}
