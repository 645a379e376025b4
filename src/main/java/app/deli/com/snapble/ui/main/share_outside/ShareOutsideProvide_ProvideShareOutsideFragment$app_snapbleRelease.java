/*
 * Declares a Dagger module that registers a subcomponent for ShareOutsideFragment with
 * ShareOutsideModule installed, and binds that subcomponent's builder into a map keyed by the
 * fragment class so injection can look the builder up by class.
 */
package app.deli.com.snapble.ui.main.share_outside;

import app.deli.com.snapble.ui.main.share_outside.view.ShareOutsideFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease.ShareOutsideFragmentSubcomponent.class)
public abstract class ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease {
    /**
     * The private constructor keeps this abstract holder from being instantiated or subclassed
     * from outside.
     */
    private ShareOutsideProvide_ProvideShareOutsideFragment$app_snapbleRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShareOutsideFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareOutsideFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ShareOutsideModule.class)
    public interface ShareOutsideFragmentSubcomponent extends AndroidInjector<ShareOutsideFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShareOutsideFragment> {
        }
    }
}
