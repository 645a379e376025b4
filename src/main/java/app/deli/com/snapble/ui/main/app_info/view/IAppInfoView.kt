/*
 * View type for the app info screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.app_info.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IAppInfoView : ICoreView {
}
