/*
 * View contract for the share promotion screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.share_promotion.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISharePromotionView : ICoreView
