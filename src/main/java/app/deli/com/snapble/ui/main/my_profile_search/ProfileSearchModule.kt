/*
 * Binds the profile-search contract and presenter interfaces to their concrete classes for Dagger,
 * so code asking for an interface gets the injected implementation; each provider returns the
 * instance Dagger built.
 */
package app.deli.com.snapble.ui.main.my_profile_search

import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract
import app.deli.com.snapble.ui.main.my_profile_search.contract.ProfileSearchContract
import app.deli.com.snapble.ui.main.my_profile_search.presenter.IProfileSearchPresenter
import app.deli.com.snapble.ui.main.my_profile_search.presenter.ProfileSearchPresenter
import app.deli.com.snapble.ui.main.my_profile_search.view.IProfileSearchView
import dagger.Module
import dagger.Provides

@Module
class ProfileSearchModule {
    @Provides
    internal fun provideProfileSearchContract(contract: ProfileSearchContract): IProfileSearchContract {
        return contract
    }
    /**
     * The generic arguments must match those requested at the injection site exactly, or Dagger
     * will not use this binding.
     */
    @Provides
    internal fun provideProfileSearchPresenter(presenter: ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>): IProfileSearchPresenter<IProfileSearchView, IProfileSearchContract> {
        return presenter
    }
}
