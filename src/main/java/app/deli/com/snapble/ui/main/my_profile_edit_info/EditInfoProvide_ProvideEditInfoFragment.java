/*
 * Registers the EditInfoFragment subcomponent builder in the Dagger Android injector map, keyed by
 * the EditInfoFragment class, so injecting that fragment builds a subcomponent with EditInfoModule
 * installed.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info;

import app.deli.com.snapble.ui.main.my_profile_edit_info.view.EditInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * <p>This module maps the Fragment class and its dependencies into the map of AndroidInjector.Factory</p>
 */
@dagger.Module(subcomponents = EditInfoProvide_ProvideEditInfoFragment.EditInfoFragmentSubcomponent.class)
public abstract class EditInfoProvide_ProvideEditInfoFragment {

    /**
     * The private constructor blocks instantiation, because the module is used only for its
     * abstract binding declarations.
     */
    private EditInfoProvide_ProvideEditInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditInfoFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = EditInfoModule.class)
    public interface EditInfoFragmentSubcomponent extends AndroidInjector<EditInfoFragment> {

        /**
         * The builder receives the fragment instance being injected and creates the subcomponent
         * for it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditInfoFragment> {
        }
    }
}
