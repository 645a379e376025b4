/*
 * Tells Dagger to build an injector for FrgEditImages that includes the FrgEditImagesModule
 * bindings.
 */
package app.deli.com.snapble.ui.main.frg_edit_image

import app.deli.com.snapble.ui.main.frg_edit_image.view.FrgEditImages

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgEditImagesProvide {
    @ContributesAndroidInjector(modules = [FrgEditImagesModule::class])
    internal abstract fun provideFrgEditImages(): FrgEditImages
}
