/*
 * Starts the background step's three requests and sends each result to the view. Each request
 * begins with initApi and a string key. The placeholder list and the cover update run through the
 * contract's Observables via runApi, while the upload is a Volley multipart request that parses
 * its own reply. Successes land in executeResponse, which picks the view callback by that same
 * key, so every key used here must match a branch there.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background.presenter

import android.content.Context
import android.net.Uri

import app.deli.com.snapble.data.network.param.register.RegisterNewRequest
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.data.network.response.register.RegisterNewResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.IRegisterSelectBackgroundView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.VolleySingleton

import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.contract.IRegisterSelectBackgroundContract

class RegisterSelectBackgroundPresenter<V : IRegisterSelectBackgroundView,
        I : IRegisterSelectBackgroundContract>
@Inject constructor
    (contract: I, schedulerProvider: SchedulerProvider,
     compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
        IRegisterSelectBackgroundPresenter<V, I> {

    override fun pUploadPhotoCoverToServer(context: Context, file: File) {
        initApi("ENDPOINT_SERVER_UPLOAD_COVER") { method, it ->
            // The cover is sent as a multipart request through Volley instead of the contract
            with(Multipart(context)) {
                // The file goes under the form field "cover", with its extension as the first
                // argument and its path parsed into a Uri.
                addFile(file.extension, "cover", file.name, Uri.parse(file.path))
                // The qualifier makes this resolve to the presenter's property rather than to a
                // member of the Multipart receiver.
                val headerMultipart = this@RegisterSelectBackgroundPresenter.headerMultipart
                val request = getRequest("https://upload.app.example/cover", headerMultipart,
                        { response ->
                            val stringResponse = String(response.data)
                            Log.d("UPLOAD_FILE", "ENDPOINT_SERVER_UPLOAD_COVER 1 " + (String(response.data)))
                            // Gson parses the body into UploadImageResponse, which is passed under
                            // the upload key so that executeResponse takes its upload branch.
                            val require = Gson().fromJson(stringResponse, UploadImageResponse::class.java)
                            executeResponse(method, require, null)
                        },
                        { error ->
                            Log.d("UPLOAD_FILE", "upload Error ${error.networkResponse}")
                            // Failures go to displayErrorApi with the same key, the lambda's
                            // second argument and the Volley error.
                            displayErrorApi(method, it, error, null)
                        }
                )
                // Adding the request to the queue starts it, on Volley's queue rather than on the
                // Rx schedulers that runApi uses.
                VolleySingleton.getInstance(context).addToRequestQueue(request)
            }
        }
    }

    override fun pPerformServerGetListPlaceHolderCover(param: RegisterNewRequest.GetPhotoParam) {
        initApi("ENDPOINT_SERVER_GET_PLACE_HOLDER_COVER") { method, it ->
            runApi(method, it.iPerformServerGetListPlaceHolderCover(param))
        }
    }

    override fun pPerformServerPostRegisterUpdateCover(param: RegisterNewRequest.UpdateCoverParam) {
        initApi("ENDPOINT_SERVER_POST_UPDATE_COVER") { method, it ->
            runApi(method, it.iPerformServerPostRegisterUpdateCover(param))
        }
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?,
                                     vararg arr: String) {
        // Each response is cast with as to the type its key implies, so a key paired with another
        // response type throws ClassCastException. Because view is nullable, a result that arrives
        // after the view detaches reaches no callback.
        when (method) {
            "ENDPOINT_SERVER_UPLOAD_COVER" -> {
                val responseCallback = (response as UploadImageResponse)
                view?.vUploadCoverSuccess(responseCallback)
            }
            "ENDPOINT_SERVER_GET_PLACE_HOLDER_COVER" -> {
                val data = (response as RegisterNewResponse).data
                // Pagination is passed on only when the server sent one, but the covers are passed
                // on either way.
                data.pagination?.let { view?.vRefreshPagination(method, it) }
                view?.vRefreshOptionImageList(data.covers)
            }
            "ENDPOINT_SERVER_POST_UPDATE_COVER" -> {
                view?.onUpdateBackgroundDone()
            }
            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                val data = (response as LoginResponse).data
                view?.onGetUserProfile(data)
            }
        }
    }
}
