/*
 * Registers PreviewImageFragment with dagger-android so it can be injected, in a subcomponent
 * built from PreviewImageModule's bindings.
 */
package app.deli.com.snapble.ui.main.fr_preview_image

import app.deli.com.snapble.ui.main.fr_preview_image.view.PreviewImageFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PreviewImageProvide {
    @ContributesAndroidInjector(modules = arrayOf(PreviewImageModule::class))
    internal abstract fun providePreviewImageFragment(): PreviewImageFragment
}
