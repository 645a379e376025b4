/*
 * Registers a FrgMyProfile subcomponent with Dagger's Android injection. The subcomponent's
 * builder is bound into a map under the FrgMyProfile class key, so the injector for that fragment
 * builds a subcomponent that installs FrgMyProfileModule.
 */
package app.deli.com.snapble.ui.main.frg_my_profile;

import app.deli.com.snapble.ui.main.frg_my_profile.view.FrgMyProfile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease.FrgMyProfileSubcomponent.class)
public abstract class FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease {

    /**
     * The private constructor keeps this holder of abstract bindings from being instantiated.
     */
    private FrgMyProfileProvide_ProvideFrgMyProfile$app_snapbleRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(FrgMyProfile.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgMyProfileSubcomponent.Builder builder);

    @Subcomponent(modules = FrgMyProfileModule.class)
    public interface FrgMyProfileSubcomponent extends AndroidInjector<FrgMyProfile> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FrgMyProfile> {
        }
    }
}
