/*
 * Presenter for the full-action screen that adds no behaviour of its own. Dagger supplies the
 * contract, scheduler provider and disposable container, and all three are passed straight to
 * CorePresenter. FullActionModule exposes it as IFullActionPresenter.
 */
package app.deli.com.snapble.ui.full_action.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.full_action.contract.IFullActionContract
import app.deli.com.snapble.ui.full_action.view.IFullActionView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FullActionPresenter<V : IFullActionView, I : IFullActionContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IFullActionPresenter<V, I>
