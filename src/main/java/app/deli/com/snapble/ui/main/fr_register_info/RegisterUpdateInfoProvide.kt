/*
 * Dagger module that generates a subcomponent injector for RegisterUpdateInfoFragment and installs
 * RegisterUpdateInfoModule, so the fragment's presenter and interactor bindings can be resolved.
 */
package app.deli.com.snapble.ui.main.fr_register_info

import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterUpdateInfoProvide {
    @ContributesAndroidInjector(modules = arrayOf(RegisterUpdateInfoModule::class))
    internal abstract fun provideRegisterUpdateInfoFragment(): RegisterUpdateInfoFragment
}
