/*
 * Marker type that names the tab screen's interactor for injection.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IFrgTabsContract : ICoreInteractor {
}
