/*
 * Uploads a chat video as a multipart form under the field "video" and reports the outcome to the
 * presenter, keyed by the chat's temporary data string. Calling the object queues the request on
 * the shared Volley queue and returns at once. A reply counts as success only when its code equals
 * API_SUCCESS. Any other code and any network error both go to handleFailUploadChatAttachment, so
 * executeResponse sees only successful replies.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import android.net.Uri

import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.util.VolleySingleton
import app.deli.com.snapble.util.constants.AppConstants

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import java.io.File

internal class UploadFileVideoPostAction(private val file: File, private val context: Context,
                                         private val presenter: CorePresenter<*, *>, private val tmpDataChat: String?): (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {
        Log.d("UPLOAD_FILE", "pServerUploadFileVideoPost 0 ${file.path}")

        val multipart = Multipart(context)
        multipart.addFile(
            file.extension,
            "video", file.name,
            Uri.parse(file.path))

        val headerMultipart = presenter.headerMultipart

        val request = multipart.getRequest("https://upload.app.example/video",
            headerMultipart, Response.Listener { res ->
                val resultResponse = String(res.data)
                Log.d("UPLOAD_FILE", "pServerUploadFileVideoPost 1 ${String(res.data)}")
                val baseResponse = Gson().fromJson(resultResponse, UploadResponse::class.java)
                if (baseResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    presenter.executeResponse(method, baseResponse, tmpDataChat)
                } else {
                    // A parsed reply with a non-success code is treated the same as a network
                    // failure.
                    presenter.handleFailUploadChatAttachment(tmpDataChat)
                }
            }, Response.ErrorListener { error ->
                Log.d("UPLOAD_FILE", "upload Error ${error.networkResponse}")
                presenter.handleFailUploadChatAttachment(tmpDataChat)
            })

        request.setShouldRetryServerErrors(true)
        // There is one retry after a 60-second timeout, and the multiplier of 1 keeps the retry's
        // timeout at 60 seconds.
        request.retryPolicy = DefaultRetryPolicy(60000, 1, 1f)
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }
}
