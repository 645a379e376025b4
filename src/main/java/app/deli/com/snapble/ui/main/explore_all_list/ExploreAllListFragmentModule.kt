/*
 * Dagger module for the explore-all-list screen. It binds the contract and presenter interfaces to
 * their concrete classes, so code that injects IExploreAllListContract or IExploreAllListPresenter
 * gets those classes. Each provider only returns the argument that Dagger supplies.
 */
package app.deli.com.snapble.ui.main.explore_all_list

import app.deli.com.snapble.ui.main.explore_all_list.contract.ExploreAllListContract
import app.deli.com.snapble.ui.main.explore_all_list.contract.IExploreAllListContract
import app.deli.com.snapble.ui.main.explore_all_list.presenter.ExploreAllListPresenter
import app.deli.com.snapble.ui.main.explore_all_list.presenter.IExploreAllListPresenter
import app.deli.com.snapble.ui.main.explore_all_list.view.IExploreAllListFragment

import dagger.Module
import dagger.Provides

@Module
class ExploreAllListFragmentModule {

    @Provides
    internal fun providerExploreAllListContract(contract: ExploreAllListContract): IExploreAllListContract = contract

    /**
     * The presenter is bound with its type parameters fixed to the fragment and contract
     * interfaces. An injection point has to ask for exactly this parameterized interface.
     */
    @Provides
    internal fun providerExploreAllListPresenter(presenter: ExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract>): IExploreAllListPresenter<IExploreAllListFragment, IExploreAllListContract> = presenter
}
