/*
 * Tells dagger-android to build an injector for EcomOrderFragment that uses EcomOrderModule's
 * bindings.
 */
package app.deli.com.snapble.ui.main.ecom_order

import app.deli.com.snapble.ui.main.ecom_order.view.EcomOrderFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EcomOrderProvide {
    @ContributesAndroidInjector(modules = [EcomOrderModule::class])
    abstract fun provideEcomOrderFragment(): EcomOrderFragment
}
