/*
 * View contract extending ICoreView and adding no members of its own.
 */
package app.deli.com.snapble.ui.main.ecom_info.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IEcomInfoView : ICoreView {
}
