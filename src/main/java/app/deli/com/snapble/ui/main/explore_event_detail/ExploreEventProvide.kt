/*
 * Registers ExploreEventFragment with dagger.android, generating a subcomponent that installs
 * ExploreEventModule when the fragment is injected.
 */
package app.deli.com.snapble.ui.main.explore_event_detail

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExploreEventProvide {
    @ContributesAndroidInjector(modules = arrayOf(ExploreEventModule::class))
    abstract fun provideExploreEventFragment(): ExploreEventFragment
}
