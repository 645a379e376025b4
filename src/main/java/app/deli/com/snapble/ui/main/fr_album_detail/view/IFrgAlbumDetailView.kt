/*
 * Declares an empty view contract that adds no members to ICoreView.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgAlbumDetailView : ICoreView {

}
