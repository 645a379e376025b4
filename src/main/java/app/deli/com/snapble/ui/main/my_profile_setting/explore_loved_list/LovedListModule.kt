/*
 * Binds the loved-list interfaces to their concrete classes for Dagger. Anything that asks for
 * ILovedListContract or the presenter interface gets the injectable implementations.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.LovedListContract
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.ILovedListPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter.LovedListPresenter
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.ILovedListView
import dagger.Module
import dagger.Provides

@Module
class LovedListModule {
    @Provides
    internal fun provideLovedListContract(contract: LovedListContract): ILovedListContract = contract

    /**
     * This binding covers only the ILovedListView and ILovedListContract type arguments. A request
     * for the presenter interface with other type arguments is not served by this method.
     */
    @Provides
    internal fun provideLovedListPresenter(presenter: LovedListPresenter<ILovedListView, ILovedListContract>)
            : ILovedListPresenter<ILovedListView, ILovedListContract> = presenter

}
