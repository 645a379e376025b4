/*
 * Marker interface for the share-location view, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.share_location.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IShareLocationView: ICoreView
