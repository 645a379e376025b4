/*
 * Dagger-Android module that generates an injector for SearchUserFragment and installs
 * SearchUserModule into it, so the fragment can receive the contract and presenter bindings.
 */
package app.deli.com.snapble.ui.main.search_user

import app.deli.com.snapble.ui.main.search_user.view.SearchUserFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchUserProvide {
    @ContributesAndroidInjector(modules = [(SearchUserModule::class)])
    internal abstract fun provideSearchUserFragment(): SearchUserFragment
}
