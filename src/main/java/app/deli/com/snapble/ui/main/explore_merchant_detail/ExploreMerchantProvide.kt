/*
 * Generates an Android injector subcomponent for ExploreMerchantFragment that installs
 * ExploreMerchantModule, so the fragment's injected fields receive that module's bindings.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail

import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExploreMerchantProvide {
    @ContributesAndroidInjector(modules = [ExploreMerchantModule::class])
    abstract fun provideExploreMerchantFragment(): ExploreMerchantFragment
}
