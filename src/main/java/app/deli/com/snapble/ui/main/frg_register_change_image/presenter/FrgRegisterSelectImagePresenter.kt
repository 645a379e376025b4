/*
 * Presenter for the register image-selection screen. It inherits the my-profile presenter's
 * requests and overrides how finished responses reach the view. executeResponse picks a branch by
 * the method string, unwraps the response type expected there and passes the result to the view's
 * vRefreshApiResponse. Any other method string, or a response of the wrong type or with null data,
 * never reaches the view.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image.presenter

import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.FrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract
import app.deli.com.snapble.ui.main.frg_register_change_image.view.IFrgRegisterSelectImageView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FrgRegisterSelectImagePresenter<V : IFrgRegisterSelectImageView, C : IFrgRegisterSelectImageContract>
    @Inject constructor(contract: C, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : FrgMyProfilePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgRegisterSelectImagePresenter<V, C> {

    override fun <T> executeResponse(method: String, response: T, param: Any?, isFromPushNoti: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                (response as? LoginResponse)?.data?.let {
                    getView()?.vRefreshApiResponse(method, it, null)
                }
            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                (response as? UploadFileMediaResponse)?.let { res ->
                    var imagePath = if (res.data?.path.isNullOrEmpty()) "" else res.data?.path ?: ""
                    // A non-empty video wins over the path. Path "a.jpg" with video "b.mp4" gives
                    // "b.mp4", and with a null video it gives "a.jpg". If both are empty the
                    // result is an empty string.
                    imagePath = if (!res.data?.video.isNullOrEmpty()) res.data?.video
                            ?: "" else imagePath

                    getView()?.vRefreshApiResponse(method, imagePath, param)
                }
            }
        }
    }
}
