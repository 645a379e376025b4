/*
 * Share-screen view type; it adds nothing to the core view.
 */
package app.deli.com.snapble.ui.main.frg_share.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgShareView : ICoreView
