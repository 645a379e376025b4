/*
 * View contract for the tab screen that adds nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgTabsView : ICoreView
