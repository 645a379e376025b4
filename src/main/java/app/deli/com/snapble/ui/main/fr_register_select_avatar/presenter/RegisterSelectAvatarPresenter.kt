/*
 * Runs the avatar screen's network actions and routes each result to the view by an endpoint key
 * string. The placeholder list and avatar update pass interactor Observables to runApi. The upload
 * skips the interactor: it sends a Volley multipart request, parses the JSON reply with Gson, then
 * calls executeResponse or displayErrorApi itself. Every key given to initApi must equal a branch
 * string in executeResponse, or the result is ignored.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter

import android.content.Context
import android.net.Uri
import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.VolleySingleton
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject

class RegisterSelectAvatarPresenter<V : IRegisterSelectAvatarView, I : IRegisterSelectAvatarContract>
@Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IRegisterSelectAvatarPresenter<V, I> {

    /**
     * The file goes in a multipart part named "avatar", carrying its extension and file name, and
     * is read through a Uri built from its path; iInteractor is not used on this path.
     */
    override fun pUploadPhotoAvatarToServer(context: Context, file: File) {
        initApi("ENDPOINT_SERVER_UPLOAD_AVATAR") { apiMethod, iInteractor ->
            val multipart = Multipart(context)
            multipart.addFile(
                file.extension,
                "avatar",
                file.name,
                Uri.parse(file.path)
            )
            // The multipart headers come from the presenter's headerMultipart property.
            val headerMultipart = this@RegisterSelectAvatarPresenter.headerMultipart
            val requestMultipart = multipart.getRequest(
                "https://upload.app.example/avatar",
                headerMultipart,
                Response.Listener<NetworkResponse> {
                    // The body is decoded as UTF-8 and mapped to UploadImageResponse, then sent
                    // through executeResponse with the same key so it reaches the upload branch
                    // like other endpoints' results.
                    val strReponse = String(it.data, Charsets.UTF_8)
                    Log.d(
                        "UPLOAD_FILE", "ENDPOINT_SERVER_UPLOAD_AVATAR 1 " + String(
                            it.data, Charsets.UTF_8
                        )
                    )
                    val uploadFileResponse =
                        Gson().fromJson(strReponse, UploadImageResponse::class.java)
                    executeResponse(apiMethod, uploadFileResponse, null)
                },
                Response.ErrorListener {
                    Log.d("UPLOAD_FILE", "upload Error ${it.networkResponse}")
                    // Volley failures use the same error path as the Rx-based calls, keyed by
                    // apiMethod.
                    displayErrorApi(apiMethod, iInteractor, it, null)
                }
            )
            // Adding to the shared request queue returns at once; the listeners above run later,
            // when Volley delivers the reply.
            VolleySingleton.getInstance(context).addToRequestQueue(requestMultipart)
        }
    }

    override fun pPerformServerGetListPlaceHolderAvatar(param: RegisterNewRequest.GetPhotoParam) {
        initApi("ENDPOINT_SERVER_GET_PLACE_HOLDER_AVATAR") { apiMethod, iInteractor ->
            runApi(apiMethod, iInteractor.iPerformServerGetListPlaceHolderAvatar(param))
        }
    }

    override fun pPerformServerPostRegisterUpdateAvatar(param: RegisterNewRequest.UpdateAvatarParam) {
        initApi("ENDPOINT_SERVER_POST_UPDATE_AVATAR") { apiMethod, iInteractor ->
            runApi(apiMethod, iInteractor.iPerformServerPostRegisterUpdateAvatar(param))
        }
    }

    /**
     * The branch chosen by method decides the cast of response, so each key must be paired with
     * its response type. If the view is null, the result is dropped.
     */
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        Log.d(RegisterSelectAvatarFragment.TAG, "Request Method :: $method")
        when (method) {
            "ENDPOINT_SERVER_GET_PLACE_HOLDER_AVATAR" -> {
                // The view receives pagination before the avatar list, and only when pagination is
                // non-null; a page without pagination updates just the list.
                val responseData = (response as RegisterNewResponse).data
                val pagination = responseData.pagination
                pagination?.let {
                    view?.vRefreshPagination(method, it)
                }
                view?.vRefreshOptionImageList(responseData.avatars)
            }

            "ENDPOINT_SERVER_UPLOAD_AVATAR" -> {
                view?.vUploadAvatarSuccess(response as UploadImageResponse)
            }

            "ENDPOINT_SERVER_POST_UPDATE_AVATAR" -> {
                // The response body is not read; reaching this branch alone signals success to the
                // view.
                view?.onUpdateAvatarDone()
            }
            else -> {}
        }
    }
}
