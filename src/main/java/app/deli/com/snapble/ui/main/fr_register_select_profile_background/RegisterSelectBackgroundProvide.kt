/*
 * Registers RegisterSelectBackgroundFragment with dagger.android, which generates a subcomponent
 * for the fragment.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterSelectBackgroundProvide {
    /**
     * The subcomponent installs RegisterSelectBackgroundModule, so the fragment's contract and
     * presenter bindings come from there.
     */
    @ContributesAndroidInjector(modules = [RegisterSelectBackgroundModule::class])
    internal abstract fun provideRegisterSelectBackgroundFragment(): RegisterSelectBackgroundFragment
}
