/*
 * Dagger-Android module that generates an injector subcomponent for CreatePostNewDesignFragment
 * and installs CreatePostModule's bindings inside it.
 */
package app.deli.com.snapble.ui.main.fr_create_post

import app.deli.com.snapble.ui.main.fr_create_post.view.CreatePostNewDesignFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
 abstract class CreatePostProvide {
    @ContributesAndroidInjector(modules = [CreatePostModule::class])
    internal abstract fun provideCreatePostFragment(): CreatePostNewDesignFragment
}
