/*
 * Presenter interface for the find-friends screen. It bounds the view and contract types to this
 * screen's interfaces and adds no methods to ICorePresenter.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract
import app.deli.com.snapble.ui.main.frg_find_friends.view.IFrgFindFriendsView

interface IFrgFindFriendsPresenter<V : IFrgFindFriendsView, C : IFrgFindFriendsContract> : ICorePresenter<V, C> {
}
