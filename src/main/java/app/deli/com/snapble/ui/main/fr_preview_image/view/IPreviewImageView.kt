/*
 * View contract for image preview, declaring nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IPreviewImageView : ICoreView
