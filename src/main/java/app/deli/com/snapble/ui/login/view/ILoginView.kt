/*
 * Marks the login screen's view type while adding no members to ICoreView.
 */
package app.deli.com.snapble.ui.login.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ILoginView : ICoreView {

}
