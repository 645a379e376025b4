/*
 * Registers EcomMyOrderFragment for Dagger Android injection through a generated subcomponent that
 * installs EcomMyOrderModule, so the fragment receives that module's bindings.
 */
package app.deli.com.snapble.ui.main.ecom_my_order

import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EcomMyOrderProvide {

    @ContributesAndroidInjector(modules = [EcomMyOrderModule::class])
    abstract fun provideEcomMyOrderFragment(): EcomMyOrderFragment

}
