/*
 * Registers EcommerceFragment with Dagger Android, so its generated injector installs
 * EcommerceModule's bindings.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce

import app.deli.com.snapble.ui.main.explore_ecommerce.view.EcommerceFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EcommerceProvide {

    @ContributesAndroidInjector(modules = [EcommerceModule::class])
    abstract fun provideEcommerceFragment(): EcommerceFragment
}
