/*
 * Registers CartDetailFragment for Dagger Android injection, giving its generated subcomponent the
 * bindings from CartDetailModule.
 */
package app.deli.com.snapble.ui.main.cart_detail

import app.deli.com.snapble.ui.main.cart_detail.view.CartDetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CartDetailProvide {
    @ContributesAndroidInjector(modules = [CartDetailModule::class])
    abstract fun provideCartDetailFragment(): CartDetailFragment
}
