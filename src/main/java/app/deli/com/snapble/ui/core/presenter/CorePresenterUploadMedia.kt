/*
 * Uploads a media file as a multipart Volley request under the "media" field with the presenter's
 * multipart headers, then queues it on the shared Volley queue. Unlike the chat uploads, it does
 * not check the reply code: each parsed reply goes to executeResponse with a null extra argument.
 * Volley errors go to displayErrorApi along with the method name, the interactor and the error
 * itself.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import android.net.Uri
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.util.VolleySingleton
import com.android.volley.DefaultRetryPolicy
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import java.io.File

internal class CorePresenterUploadMedia(
    private val context: Context,
    private val file: File,
    private val presenter: CorePresenter<*, *>
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {

        val multipart = Multipart(context)
        multipart.addFile(
            file.extension,
            "media",
            file.name, Uri.parse(file.path)
        )
        val header = presenter.headerMultipart
        val request = multipart.getRequest(
            "https://upload.example/media", header,
            { response ->
                val result = String(response.data)
                Log.d("UPLOAD_FILE", "pServerUploadFileMedia 1 ${String(response.data)}")
                val fileResponse =
                    Gson().fromJson<UploadFileMediaResponse>(result, UploadFileMediaResponse::class.java)

                // The parsed response is forwarded whatever its code.
                presenter.executeResponse(method, fileResponse, null)
            }, { e ->
                Log.d("UPLOAD_FILE", "upload Error pServerUploadFileMedia 1 ${e.networkResponse}")
                // This is the only use of the interactor in this class; it is passed on with the
                // error and not called directly.
                presenter.displayErrorApi(method, interactor, e, null)
            })
        // 5xx replies are retried too, following the policy below.
        request.setShouldRetryServerErrors(true)
        // One retry is allowed: 60000 ms for the first attempt and 120000 ms for the retry with
        // the default backoff multiplier.
        request.retryPolicy = DefaultRetryPolicy(
            60000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        VolleySingleton.getInstance(context).addToRequestQueue(request)

    }
}
