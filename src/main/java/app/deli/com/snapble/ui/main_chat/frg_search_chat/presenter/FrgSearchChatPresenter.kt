package app.deli.com.snapble.ui.main_chat.frg_search_chat.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract
import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.IFrgSearchChatView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FrgSearchChatPresenter<V : IFrgSearchChatView, I : IFrgSearchChatContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IFrgSearchChatPresenter<V, I>
