/*
 * Marker view contract for the share-challenge screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.share_challenge.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IShareChallengeView : ICoreView
