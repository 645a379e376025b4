/*
 * Registers PreviewVideoFragment for Dagger-Android injection, through a generated subcomponent
 * whose graph includes the bindings from PreviewVideoModule.
 */
package app.deli.com.snapble.ui.main.fr_preview_video

import app.deli.com.snapble.ui.main.fr_preview_video.view.PreviewVideoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PreviewVideoProvide {
    @ContributesAndroidInjector(
        modules = [PreviewVideoModule::class]
    )
    internal abstract fun providePreviewVideoFragment(): PreviewVideoFragment
}
