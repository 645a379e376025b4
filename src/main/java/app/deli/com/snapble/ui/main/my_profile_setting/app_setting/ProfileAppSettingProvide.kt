/*
 * Asks dagger.android to generate an injector for ProfileAppSettingFragment whose graph includes
 * ProfileAppSettingModule's presenter and contract bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.ProfileAppSettingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileAppSettingProvide {

    @ContributesAndroidInjector(
        modules = [ProfileAppSettingModule::class]
    )
    abstract fun provideProfileAppSettingFragment(): ProfileAppSettingFragment
}
