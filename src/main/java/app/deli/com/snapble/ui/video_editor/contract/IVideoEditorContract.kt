/*
 * Marker interface for the video editor's interactor; it adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.video_editor.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IVideoEditorContract : ICoreInteractor
