/*
 * Makes Dagger generate an Android injector for FrgTabs that installs FrgTabsModule.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.FrgTabs

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FrgTabsProvide {
    @ContributesAndroidInjector(modules = [(FrgTabsModule::class)])
    abstract fun provideFrgTabs(): FrgTabs
}
