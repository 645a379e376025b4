/*
 * Lets dagger.android inject FrgRegisterSelectImage through a generated subcomponent that installs
 * FrgRegisterSelectImageModule, so the contract and presenter bindings are available there.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image

import app.deli.com.snapble.ui.main.frg_register_change_image.view.FrgRegisterSelectImage
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgRegisterSelectImageProvide {

    @ContributesAndroidInjector(
        modules = [
            FrgRegisterSelectImageModule::class
        ]
    )
    internal abstract fun provideFrgRegisterSelectImage(): FrgRegisterSelectImage
}
