/*
 * Marks the edit-images interactor type, adding nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IFrgEditImagesContract : ICoreInteractor
