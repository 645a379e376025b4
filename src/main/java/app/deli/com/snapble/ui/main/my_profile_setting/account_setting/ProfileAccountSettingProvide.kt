/*
 * Registers ProfileAccountSettingFragment with Dagger's Android injector; the generated
 * subcomponent includes ProfileAccountSettingModule, so the fragment's interface dependencies
 * resolve through those bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileAccountSettingProvide {
    @ContributesAndroidInjector(modules = [ProfileAccountSettingModule::class])
    abstract fun provideProfileAccountSettingFragment(): ProfileAccountSettingFragment
}
