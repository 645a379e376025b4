/*
 * Dagger module that binds the search-user interfaces to their concrete classes. Each provider
 * returns the instance Dagger supplies as its argument, so anything asking for ISearchUserContract
 * or ISearchUserPresenter receives SearchUserContract or SearchUserPresenter.
 */
package app.deli.com.snapble.ui.main.search_user

import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract
import app.deli.com.snapble.ui.main.search_user.contract.SearchUserContract
import app.deli.com.snapble.ui.main.search_user.presenter.ISearchUserPresenter
import app.deli.com.snapble.ui.main.search_user.presenter.SearchUserPresenter
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView
import dagger.Module
import dagger.Provides

@Module
class SearchUserModule {
    @Provides
    internal fun provideSearchUserContract(contract: SearchUserContract): ISearchUserContract {
        return contract
    }

    /**
     * The type arguments here must match the ones consumers request, or Dagger will not find this
     * binding.
     */
    @Provides
    internal fun provideSearchUserPresenter(
            presenter: SearchUserPresenter<ISearchUserView, ISearchUserContract>
    ):
            ISearchUserPresenter<ISearchUserView, ISearchUserContract> {
        return presenter
    }
}
