/*
 * Declares a subcomponent whose builder becomes the AndroidInjector factory for
 * ShoppingCategoryFragment, keyed in a map by the fragment's class. dagger.android looks up that
 * key when the fragment is injected. It then builds the subcomponent with ShoppingCategoryModule
 * and injects the fragment.
 */
package app.deli.com.snapble.ui.main.shopping_category;

import app.deli.com.snapble.ui.main.shopping_category.view.ShoppingCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory for ShoppingCategoryFragment into the injector map
 */

@dagger.Module(
        subcomponents = {ShoppingCategoryProvide_ProvideShoppingCategoryFragment.ShoppingCategoryFragmentSubcomponent.class}
)
public abstract class ShoppingCategoryProvide_ProvideShoppingCategoryFragment {

    // The private constructor stops instantiation and outside subclassing. Dagger reads only the
    // annotations.
    private ShoppingCategoryProvide_ProvideShoppingCategoryFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(ShoppingCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShoppingCategoryFragmentSubcomponent.Builder builder);

    // ShoppingCategoryModule's bindings are visible only inside this subcomponent, not in the
    // parent graph.
    @Subcomponent(modules = ShoppingCategoryModule.class)
    public interface ShoppingCategoryFragmentSubcomponent extends AndroidInjector<ShoppingCategoryFragment> {

        /**
         * Left empty because AndroidInjector.Builder already supplies seedInstance and build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShoppingCategoryFragment> {

        }
    }
}
