/*
 * Registers a Dagger Android injector for ProfileAppSettingFragment. The subcomponent builder is
 * bound into a map keyed by the fragment class. Looking up that class yields a factory that builds
 * a subcomponent with ProfileAppSettingModule installed, and that subcomponent then injects the
 * fragment.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting;

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
            ProfileAppSettingProvide_ProvideProfileAppSettingFragment
                    .ProfileAppSettingFragmentSubcomponent.class
)
public abstract class ProfileAppSettingProvide_ProvideProfileAppSettingFragment {
    /**
     * Private constructor: the class only carries bindings and is never instantiated.
     */
    private ProfileAppSettingProvide_ProvideProfileAppSettingFragment() {}

    /**
     * This binding works because AndroidInjector.Builder implements AndroidInjector.Factory, so
     * the builder can stand in for the map's value type.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileAppSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfileAppSettingFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ProfileAppSettingModule.class)
    public interface ProfileAppSettingFragmentSubcomponent
            extends AndroidInjector<ProfileAppSettingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileAppSettingFragment> {}
    }
}
