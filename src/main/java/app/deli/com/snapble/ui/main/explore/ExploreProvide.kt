/*
 * Has Dagger generate an injector for ExploreFragment whose graph includes ExploreModule's
 * bindings.
 */
package app.deli.com.snapble.ui.main.explore

import app.deli.com.snapble.ui.main.explore.view.ExploreFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExploreProvide {
    @ContributesAndroidInjector(modules = [ExploreModule::class])
    abstract fun provideExploreFragment(): ExploreFragment
}
