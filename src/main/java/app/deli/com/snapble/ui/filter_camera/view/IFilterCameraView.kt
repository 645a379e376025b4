/*
 * Declares the filter camera view type, which adds nothing beyond the core view.
 */
package app.deli.com.snapble.ui.filter_camera.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFilterCameraView : ICoreView
