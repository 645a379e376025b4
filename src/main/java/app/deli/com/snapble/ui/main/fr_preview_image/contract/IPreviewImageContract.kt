/*
 * Marker interface for the image preview's interactor, declaring no members beyond
 * ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IPreviewImageContract : ICoreInteractor
