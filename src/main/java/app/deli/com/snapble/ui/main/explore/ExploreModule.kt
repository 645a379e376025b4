/*
 * Binds the explore screen's concrete contract and presenter to their interfaces, so injection
 * points ask for the interfaces while Dagger builds the concrete classes.
 */
package app.deli.com.snapble.ui.main.explore

import app.deli.com.snapble.ui.main.explore.contract.ExploreContract
import app.deli.com.snapble.ui.main.explore.contract.IExploreContract
import app.deli.com.snapble.ui.main.explore.presenter.ExplorePresenter
import app.deli.com.snapble.ui.main.explore.presenter.IExplorePresenter
import app.deli.com.snapble.ui.main.explore.view.IExploreView

import dagger.Module
import dagger.Provides

@Module
class ExploreModule {

    @Provides
    internal fun provideExploreContract(contract: ExploreContract): IExploreContract {
        return contract
    }

    /**
     * The type arguments must match exactly, so a request for IExplorePresenter with other type
     * parameters finds no binding here.
     */
    @Provides
    internal fun provideExplorePresenter(
        presenter: ExplorePresenter<IExploreView, IExploreContract>
    ): IExplorePresenter<IExploreView, IExploreContract> {
        return presenter
    }

}
