/*
 * Has Dagger generate an injector for LovedListFragment that uses LovedListModule, so the
 * fragment's @Inject fields are filled from those bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LovedListProvide {
    @ContributesAndroidInjector(modules = [LovedListModule::class])
    abstract fun provideLovedListFragment(): LovedListFragment
}
