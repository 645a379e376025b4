/*
 * Declares a subcomponent that injects EcomMyOrderFragment with the bindings of EcomMyOrderModule.
 * It places the subcomponent's builder in the multibound map of injector factories under that
 * fragment's class.
 */
package app.deli.com.snapble.ui.main.ecom_my_order;

import app.deli.com.snapble.ui.main.ecom_my_order.view.EcomMyOrderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        EcomMyOrderProvide_ProvideEcomMyOrderFragment.EcomMyOrderFragmentSubcomponent.class
    }
)
public abstract class EcomMyOrderProvide_ProvideEcomMyOrderFragment {
    // The class is private and abstract, so its annotations are the only part that is used and no
    // code creates an instance.
    private EcomMyOrderProvide_ProvideEcomMyOrderFragment() {
    }

    // Keyed by EcomMyOrderFragment.class, so injecting that fragment type finds this builder and
    // creates the subcomponent.
    @Binds
    @IntoMap
    @ClassKey(EcomMyOrderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EcomMyOrderFragmentSubcomponent.Builder builder);

    // Only EcomMyOrderModule is listed, so the module bindings reach this fragment only through
    // this subcomponent.
    @Subcomponent(modules = EcomMyOrderModule.class)
    public interface EcomMyOrderFragmentSubcomponent extends AndroidInjector<EcomMyOrderFragment> {

        /**
         * Receives the fragment instance through AndroidInjector.Builder and then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EcomMyOrderFragment> { }
    }
}
