/*
 * An empty view interface that adds no members to ICoreView.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgShareFromOutsideView : ICoreView {
}
