/*
 * Registers an injector for SharePostFragment: it declares a subcomponent that installs
 * SharePostModule and binds that subcomponent's Builder into a class-keyed map of injector
 * factories under SharePostFragment.class.
 */
package app.deli.com.snapble.ui.main.share_post;

import app.deli.com.snapble.ui.main.share_post.view.SharePostFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SharePostProvide_ProvideSharePostFragment$app_snapbleRelease.SharePostFragmentSubcomponent.class
)
public abstract class SharePostProvide_ProvideSharePostFragment$app_snapbleRelease {

    @Subcomponent(modules = SharePostModule.class)
    public interface SharePostFragmentSubcomponent extends AndroidInjector<SharePostFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SharePostFragment> {

        }
    }

    /**
     * The private constructor prevents instances, so the class is used only through its
     * annotations and its abstract binding.
     */
    private SharePostProvide_ProvideSharePostFragment$app_snapbleRelease() {}

    @Binds
    @IntoMap
    @ClassKey(SharePostFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharePostFragmentSubcomponent.Builder builder);
}
