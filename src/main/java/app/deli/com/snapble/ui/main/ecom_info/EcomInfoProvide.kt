/*
 * Has Dagger-Android generate an injector for EcomInfoFragment that uses the EcomInfoModule
 * bindings.
 */
package app.deli.com.snapble.ui.main.ecom_info

import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EcomInfoProvide {
    @ContributesAndroidInjector(modules = [EcomInfoModule::class])
    abstract fun provideEcomInfoFragment(): EcomInfoFragment
}
