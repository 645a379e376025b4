/*
 * Marks the edit-images view type, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgEditImagesView : ICoreView
