/*
 * Generates a Dagger subcomponent that injects AppInfoFragment, with AppInfoModule's bindings
 * available during that injection.
 */
package app.deli.com.snapble.ui.main.app_info

import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppInfoProvide {
    @ContributesAndroidInjector(modules = [AppInfoModule::class])
    abstract fun provideAppInfoFragment(): AppInfoFragment
}
