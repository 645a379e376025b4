/*
 * View interface for this screen; it declares nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.select_admin.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISelectAdminView : ICoreView {
}
