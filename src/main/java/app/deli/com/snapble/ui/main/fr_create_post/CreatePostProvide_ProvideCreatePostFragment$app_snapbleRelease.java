/*
 * Registers an AndroidInjector factory in a map under the CreatePostNewDesignFragment class key,
 * backed by a subcomponent that installs CreatePostModule. Injecting a fragment of that class
 * looks up the subcomponent's builder, which builds an injector whose bindings come from
 * CreatePostModule.
 */
package app.deli.com.snapble.ui.main.fr_create_post;

import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.class}
)
public abstract class CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease {
    // The private constructor blocks outside instantiation; the class acts as a holder for its
    // annotations and binding.
    private CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease() {
    }

    @Binds
    @ClassKey(CreatePostNewDesignFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreatePostProvide_ProvideCreatePostFragment$app_snapbleRelease.CreatePostNewDesignFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {CreatePostModule.class}
    )
    public interface CreatePostNewDesignFragmentSubcomponent extends AndroidInjector<CreatePostNewDesignFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreatePostNewDesignFragment> {}
    }
}
