/*
 * Marker view interface for preview video that extends ICoreView with nothing more.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IPreviewVideoView: ICoreView {
}
