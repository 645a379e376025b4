/*
 * Presenter interface for the share-location screen that narrows ICorePresenter's view type to
 * IShareLocationView and its interactor type to IShareLocationContract.
 */
package app.deli.com.snapble.ui.main.share_location.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract
import app.deli.com.snapble.ui.main.share_location.view.IShareLocationView

interface IShareLocationPresenter<V : IShareLocationView, I : IShareLocationContract> : ICorePresenter<V, I>
