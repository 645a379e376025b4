package app.deli.com.snapble.ui.main.loading.view

import app.deli.com.snapble.ui.core.view.ICoreView

/**
 * Declares no members beyond ICoreView; it types the presenter's view for this screen.
 */
interface ILoadingView: ICoreView {
}
