/*
 * Has Dagger generate an injector subcomponent for ProfileSearchFragment that includes
 * ProfileSearchModule, so the fragment can receive the contract and presenter bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_search

import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@Suppress("unused")
abstract class ProfileSearchProvide {
    @ContributesAndroidInjector(modules = [(ProfileSearchModule::class)])
    abstract fun provideProfileSearchFragment(): ProfileSearchFragment
}
