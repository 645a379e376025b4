/*
 * Has dagger-android generate an injector for ExploreAllListFragment. The injector installs
 * ExploreAllListFragmentModule, so the fragment receives that module's contract and presenter.
 */
package app.deli.com.snapble.ui.main.explore_all_list

import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExploreAllListFragmentProvider {

    @ContributesAndroidInjector(modules = [ExploreAllListFragmentModule::class])
    internal abstract fun providerExploreAllListFragment(): ExploreAllListFragment
}
