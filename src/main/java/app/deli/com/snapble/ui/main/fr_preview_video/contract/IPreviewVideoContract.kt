/*
 * Marker interface for the preview-video interactor that adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IPreviewVideoContract: ICoreInteractor {
}
