/*
 * Reacts to finished API calls for the camera screen. The base CorePresenter handles every
 * response first. An image upload result is then stored in AppConstants, and the next screen is
 * chosen from the upload type kept there. Both the upload type and, for edits, the current post
 * must already be set in AppConstants when the response arrives.
 */
package app.deli.com.snapble.ui.main.fr_camera.presenter

import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor
import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment
import app.deli.com.snapble.ui.main.fr_camera.view.ICameraView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CameraPresenter <V : ICameraView, I : ICameraInteractor> @Inject constructor(contract: I, schedulerProvider: SchedulerProvider,
                                                                                   disposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, disposable), ICameraPresenter<V, I> {

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs before the camera-specific branch for every method name.
        super.executeResponse(method, response,options,isFromPush, *arr)
        when(method){
            //region CameraPresenter
            "ENDPOINT_SERVER_UPLOAD_IMAGE" -> {
                // This cast expects this method name to always carry an UploadImageResponse; any
                // other type throws ClassCastException.
                AppConstants.updateFilePhotoUpload(response as UploadImageResponse)
                when(AppConstants.currentTypeUpload){
                    AppConstants.TypeUploadApi.NEW_POST_HAS_PHOTO -> {
                        getView()?.vOpenCreatePostScreen(CameraFragment.TAG)
                    }

                    AppConstants.TypeUploadApi.EDIT_POST_HAS_PHOTO -> {
                        // If there is no current post or it has no uuid, no screen opens, but
                        // success is still reported below.
                        AppConstants.currentPosting?.uuid?.let {
                            getView()?.vOpenDetailMyPostScreen(CameraFragment.TAG, it)
                        }

                    }
                    else -> {}
                }
                // This runs for every upload type, including those that open no screen.
                getView()?.vOnCallApiSuccess(method)
                getView()?.hideProgressBar()
            }
            //endregion
        }
    }


}
