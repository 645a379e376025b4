/*
 * Declares the filter camera interactor type, which adds nothing beyond the core interactor.
 */
package app.deli.com.snapble.ui.filter_camera.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IFilterCameraContract : ICoreInteractor {

}
