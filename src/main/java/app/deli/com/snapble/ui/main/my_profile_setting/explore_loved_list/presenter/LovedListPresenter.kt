/*
 * Loved-list presenter that Dagger constructs with the interactor, a scheduler provider and a
 * CompositeDisposable, and hands all three to CorePresenter.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.ILovedListView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * It adds no methods, so the fragment's calls such as onAttach and onDetach resolve to
 * CorePresenter. Its type arguments match those bound in LovedListModule.
 */
class LovedListPresenter<V : ILovedListView, I : ILovedListContract> @Inject constructor(contract: I,
                                                                                         schedulerProvider: SchedulerProvider,
                                                                                         compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ILovedListPresenter<V, I> {

}
