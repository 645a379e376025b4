/*
 * Presenter interface for the full-action screen; it narrows ICorePresenter's view and interactor
 * type bounds to this screen's types.
 */
package app.deli.com.snapble.ui.full_action.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.full_action.contract.IFullActionContract
import app.deli.com.snapble.ui.full_action.view.IFullActionView

interface IFullActionPresenter<V : IFullActionView, I : IFullActionContract> : ICorePresenter<V, I>
