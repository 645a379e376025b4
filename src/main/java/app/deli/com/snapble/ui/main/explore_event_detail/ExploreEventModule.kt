/*
 * Dagger module that binds the explore-event contract and presenter to their interfaces; each
 * provider takes the concrete instance Dagger builds and returns it unchanged.
 */
package app.deli.com.snapble.ui.main.explore_event_detail

import app.deli.com.snapble.ui.main.explore_event_detail.contract.ExploreEventContract
import app.deli.com.snapble.ui.main.explore_event_detail.contract.IExploreEventContract
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.ExploreEventPresenter
import app.deli.com.snapble.ui.main.explore_event_detail.presenter.IExploreEventPresenter
import app.deli.com.snapble.ui.main.explore_event_detail.view.IExploreEventView

import dagger.Module
import dagger.Provides

@Module
class ExploreEventModule {
    @Provides
    internal fun provideExploreEventContract(contract: ExploreEventContract): IExploreEventContract {
        return contract
    }

    @Provides
    internal fun provideExploreEventPresenter(presenter: ExploreEventPresenter<IExploreEventView, IExploreEventContract>): IExploreEventPresenter<IExploreEventView, IExploreEventContract> {
        return presenter
    }
}
