/*
 * Presenter contract for the tab screen that narrows ICorePresenter's view and interactor types to
 * the screen's own interfaces.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.IFrgTabsView

interface IFrgTabsPresenter<V : IFrgTabsView, C : IFrgTabsContract> : ICorePresenter<V, C>
