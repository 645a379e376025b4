/*
 * Uploads one file as a multipart form under the field "media" and passes the parsed reply to the
 * presenter under the given method name. Calling the object only queues the request on the shared
 * Volley queue, so it returns before any reply arrives. Success and network failure both end in
 * executeResponse, and a failure passes a null response with the same option.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import android.net.Uri

import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.VolleySingleton
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import java.io.File

internal class UploadFileMediaAction(private val context: Context, private val file: File, private val presenter: CorePresenter<*, *>,
                                     private val option: Any?): (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {
        val multipart = Multipart(context)
        multipart.addFile(
            file.extension,
            "media", file.name,
            Uri.parse(file.path))

        val headerMultipart = presenter.headerMultipart

        val request = multipart.getRequest("https://upload.app.example/media",
            headerMultipart, Response.Listener { res ->
                val resultResponse = String(res.data)
                Log.d("UPLOAD_FILE", "pServerUploadFileMedia 2 ${String(res.data)}")
                val baseReponse = Gson().fromJson(resultResponse, UploadFileMediaResponse::class.java)
                // The server answers oversized media with code 420
                if (option is LocalMediaData && baseReponse.code == AppConstants.CodeActionActivityResult.ERROR_420.code) {
                    // Only a LocalMediaData option can carry this status, and it is set before
                    // executeResponse so the presenter receives the already-marked item.
                    option.uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE.value
                }
                presenter.executeResponse(method, baseReponse, option)
            }, Response.ErrorListener { error ->
                Log.d("UPLOAD_FILE", "upload Error pServerUploadFileMedia 2 ${error.networkResponse}")
                presenter.executeResponse(method, null, option)
            })

        request.setShouldRetryServerErrors(true)
        // Each attempt gets a 60-second timeout with one retry, and a backoff multiplier of 1
        // keeps the retry at 60 seconds too; with the line above, 5xx replies are retried as well.
        request.retryPolicy = DefaultRetryPolicy(60000, 1, 1f)
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }
}
