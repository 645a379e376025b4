/*
 * Declares a subcomponent that injects EcomInfoFragment using the bindings from EcomInfoModule. It
 * also adds that subcomponent's builder to the multibound map of injector factories.
 */
package app.deli.com.snapble.ui.main.ecom_info;

import app.deli.com.snapble.ui.main.ecom_info.view.EcomInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        EcomInfoProvide_ProvideEcomInfoFragment.EcomInfoFragmentSubcomponent.class
    }
)
public abstract class EcomInfoProvide_ProvideEcomInfoFragment {
    // The class is private and abstract, so it is only read for its annotations and no code
    // creates an instance.
    private EcomInfoProvide_ProvideEcomInfoFragment() {
    }

    // Keyed by EcomInfoFragment.class, so injecting an instance of that class finds this builder
    // in the map and builds the subcomponent.
    @Binds
    @IntoMap
    @ClassKey(EcomInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EcomInfoFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = EcomInfoModule.class)
    public interface EcomInfoFragmentSubcomponent extends AndroidInjector<EcomInfoFragment> {

        /**
         * The builder takes the fragment instance through AndroidInjector.Builder and then creates
         * the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EcomInfoFragment> { }
    }
}
