package app.deli.com.snapble.ui.editorphoto.contact

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

/**
 * Photo editing happens on the device, so this adds nothing to ICoreInteractor.
 */
interface IEditorPhotoContact : ICoreInteractor
