/*
 * Registers a subcomponent builder under the LoadingFragment class key, so Dagger Android can find
 * it when a LoadingFragment asks to be injected.
 */
package app.deli.com.snapble.ui.main.loading;

import app.deli.com.snapble.ui.main.loading.view.LoadingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * <p>This module maps the Fragment class and its dependencies into the map of AndroidInjector.Factory</p>
 */
@dagger.Module(subcomponents = LoadingProvider_ProvideLoadingFragment$app_snapbleRelease.LoadingFragmentSubcomponent.class)
public abstract class LoadingProvider_ProvideLoadingFragment$app_snapbleRelease {

    private LoadingProvider_ProvideLoadingFragment$app_snapbleRelease() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoadingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoadingFragmentSubcomponent.Builder builder);

    /**
     * A LoadingFragment is injected through this subcomponent, which installs LoadingModule so the
     * contract and presenter bindings are available.
     */
    @Subcomponent(modules = LoadingModule.class)
    public interface LoadingFragmentSubcomponent extends AndroidInjector<LoadingFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoadingFragment> {
        }
    }
}
