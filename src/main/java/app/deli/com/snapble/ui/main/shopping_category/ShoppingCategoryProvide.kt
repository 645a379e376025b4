/*
 * Has Dagger generate an injector for ShoppingCategoryFragment with ShoppingCategoryModule
 * installed, so the fragment's presenter and contract get injected.
 */
package app.deli.com.snapble.ui.main.shopping_category

import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShoppingCategoryProvide {
    @ContributesAndroidInjector(
        modules = [ShoppingCategoryModule::class]
    )
    abstract fun provideShoppingCategoryFragment(): ShoppingCategoryFragment?
}
