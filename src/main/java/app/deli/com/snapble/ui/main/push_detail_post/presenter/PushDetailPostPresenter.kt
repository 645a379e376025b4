/*
 * Injectable push detail post presenter that reuses CoreNewDetailPostPresenter unchanged. Its
 * interactor, scheduler provider and composite disposable go straight to that base class, and
 * implementing IPushDetailPostPresenter lets the module bind it under that type.
 */
package app.deli.com.snapble.ui.main.push_detail_post.presenter

import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract
import app.deli.com.snapble.ui.main.push_detail_post.view.IPushDetailPostView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PushDetailPostPresenter<V: IPushDetailPostView, I: IPushDetailPostContract> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : CoreNewDetailPostPresenter<V, I>(interactor, schedulerProvider, disposable), IPushDetailPostPresenter<V, I>
