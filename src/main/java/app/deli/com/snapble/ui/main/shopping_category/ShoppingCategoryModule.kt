/*
 * Binds the shopping-category contract and presenter to their interface types for Dagger, so
 * anything injected with the interfaces receives the concrete classes that Dagger constructs.
 */
package app.deli.com.snapble.ui.main.shopping_category

import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract
import app.deli.com.snapble.ui.main.shopping_category.contract.ShoppingCategoryContract
import app.deli.com.snapble.ui.main.shopping_category.presenter.IShoppingCategoryPresenter
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView

import dagger.Module
import dagger.Provides

@Module
class ShoppingCategoryModule {

    @Provides
    internal fun provideShoppingCategoryContract(contract: ShoppingCategoryContract): IShoppingCategoryContract {
        return contract
    }

    /**
     * The presenter binding is fixed to the view and contract interfaces, so the contract it
     * receives comes from the binding above.
     */
    @Provides
    internal fun provideShoppingCategoryPresenter(presenter: ShoppingCategoryPresenter<IShoppingCategoryView,IShoppingCategoryContract>): IShoppingCategoryPresenter<IShoppingCategoryView,IShoppingCategoryContract> {
        return presenter
    }

}
