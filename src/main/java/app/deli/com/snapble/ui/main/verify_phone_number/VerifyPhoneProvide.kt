/*
 * Registers VerifyPhoneFragment with Dagger Android, so it is injected from a subcomponent built
 * with VerifyPhoneModule's bindings.
 */
package app.deli.com.snapble.ui.main.verify_phone_number

import app.deli.com.snapble.ui.main.verify_phone_number.view.VerifyPhoneFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VerifyPhoneProvide {
    @ContributesAndroidInjector(modules = [VerifyPhoneModule::class])
    abstract fun provideVerifyPhoneFragment() : VerifyPhoneFragment
}
