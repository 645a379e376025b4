/*
 * Registers ProfileSettingFragment for dagger.android injection, with a generated subcomponent
 * that installs ProfileSettingModule so the fragment's interface bindings resolve.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting

import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileSettingProvide {

    @ContributesAndroidInjector(modules = [ProfileSettingModule::class])
    abstract fun provideProfileSettingFragment(): ProfileSettingFragment

}
