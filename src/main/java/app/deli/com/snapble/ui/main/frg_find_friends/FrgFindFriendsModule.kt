/*
 * Dagger module that maps the find-friends screen's interfaces to their concrete classes, so code
 * asking for the presenter or contract interface gets the injected implementation.
 */
package app.deli.com.snapble.ui.main.frg_find_friends

import app.deli.com.snapble.ui.main.frg_find_friends.contract.FrgFindFriendsContract
import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.FrgFindFriendsPresenter
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.IFrgFindFriendsPresenter
import app.deli.com.snapble.ui.main.frg_find_friends.view.IFrgFindFriendsView
import dagger.Module
import dagger.Provides

/**
 * Each provider returns its argument unchanged; Dagger builds that argument itself, and the
 * presenter binding fixes its type parameters to this screen's view and contract interfaces.
 */
@Module
class FrgFindFriendsModule {

    // Bind Presenter
    @Provides
    internal fun provideFrgFindFriendsPresenter(presenter: FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>): IFrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract> = presenter

    // Bind Contract
    @Provides
    internal fun provideFrgFindFriendsContract(contract: FrgFindFriendsContract): IFrgFindFriendsContract = contract
}
