/*
 * Presenter for the find-friends screen. All of its behaviour comes from CorePresenter, which is
 * built from the contract, scheduler provider and disposable container that Dagger injects. Its
 * type parameters stay generic, and FrgFindFriendsModule binds them to the view and contract
 * interfaces.
 */
package app.deli.com.snapble.ui.main.frg_find_friends.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract
import app.deli.com.snapble.ui.main.frg_find_friends.view.IFrgFindFriendsView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FrgFindFriendsPresenter<V : IFrgFindFriendsView, C : IFrgFindFriendsContract> @Inject constructor(contract: C, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgFindFriendsPresenter<V, C> {
}
