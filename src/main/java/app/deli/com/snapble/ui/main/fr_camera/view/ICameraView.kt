/*
 * Marker view contract that extends ICoreView and adds no members.
 */
package app.deli.com.snapble.ui.main.fr_camera.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ICameraView : ICoreView {

}
