/*
 * Marker view interface for the photo editor that adds nothing to ICoreView.
 */
package app.deli.com.snapble.ui.editorphoto.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IEditorPhotoView : ICoreView
