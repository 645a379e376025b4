/*
 * Registers FrgDealDetail for Dagger Android injection and gives its generated subcomponent the
 * bindings from FrgDealDetailModule.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail

import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgDealDetailProvide {

    @ContributesAndroidInjector(
        modules = [FrgDealDetailModule::class]
    )
    internal abstract fun provideFrgDealDetail(): FrgDealDetail
}
