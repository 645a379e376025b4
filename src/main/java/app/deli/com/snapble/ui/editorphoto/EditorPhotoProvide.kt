/*
 * Dagger-Android module that generates an injector for EditorPhotoFragment, whose subcomponent
 * installs EditorPhotoModule so the fragment's presenter and contact bindings resolve.
 */
package app.deli.com.snapble.ui.editorphoto

import app.deli.com.snapble.ui.editorphoto.view.EditorPhotoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EditorPhotoProvide {
    @ContributesAndroidInjector(modules = [EditorPhotoModule::class])
    abstract fun provideEditorPhotoFragment():EditorPhotoFragment
}
