/*
 * Generates a Dagger Android subcomponent that injects VerifyCodeActivity using the bindings in
 * VerifyCodeModule.
 */
package app.deli.com.snapble.ui.verify_code

import app.deli.com.snapble.ui.verify_code.view.VerifyCodeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VerifyCodeProvide {
    @ContributesAndroidInjector(modules = [VerifyCodeModule::class])
    internal abstract fun provideVerifyCodeFragment(): VerifyCodeActivity
}
