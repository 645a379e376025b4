/*
 * Declares the share-event screen's view contract, adding no members beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.share_event.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IShareEventView : ICoreView
