/*
 * Marker view contract for the share-post screen that adds nothing beyond the core view.
 */
package app.deli.com.snapble.ui.main.share_post.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISharePostView : ICoreView
