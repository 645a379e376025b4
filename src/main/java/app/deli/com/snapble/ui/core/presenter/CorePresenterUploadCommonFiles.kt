/*
 * Uploads a general file as a multipart Volley request under the "file" field, with the
 * presenter's multipart headers, and queues it on the shared Volley queue. The option value goes
 * along as context: a LocalMediaData gets its upload status updated on a size rejection, and on
 * success the option itself is passed to executeResponse. On failure only a String option is
 * forwarded to handleFailUploadChatAttachment; any other type becomes null. The interactor
 * argument is not used.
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
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import java.io.File

internal class CorePresenterUploadCommonFiles(
    private val context: Context,
    private val file: File,
    private val presenter: CorePresenter<*, *>,
    private val option: Any?
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {

        val multipart = Multipart(context)
        multipart.addFile(
            file.extension,
            "file",
            file.name, Uri.parse(file.path)
        )
        val header = presenter.headerMultipart

        val request = multipart.getRequest(
            "https://upload.example/file", header,
            { response ->
                val result = String(response.data)
                Log.d("UPLOAD_FILE", "pServerUploadCommonFiles 1 ${String(response.data)}")
                val fileResponse =
                    Gson().fromJson<UploadFileMediaResponse>(
                        result,
                        UploadFileMediaResponse::class.java
                    )
                // Mark local media as too large when the server rejects it by size
                if (option is LocalMediaData) {
                    // This check runs before the success check, so the status is set even though
                    // the same reply then takes the failure branch.
                    if (fileResponse.code == AppConstants.CodeActionActivityResult.ERROR_420.code) {
                        option.uploadStatus = ConstantsValue.UploadStatus.LIMIT_SIZE.value
                    }
                }
                // Example: a LocalMediaData option with code ERROR_420 gets LIMIT_SIZE, then fails
                // this test and reaches handleFailUploadChatAttachment with null, because the
                // option is not a String.
                if (fileResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    presenter.executeResponse(method, fileResponse, option)
                } else {
                    // The failure callback accepts only a String, so a String option is passed
                    // through and every other option type, including null, becomes null.
                    presenter.handleFailUploadChatAttachment(if (option is String) option else null)
                }
            }, { e ->
                Log.d("UPLOAD_FILE", "upload Error ${e.networkResponse}")
                // A Volley error skips the size check, so a LocalMediaData option keeps its
                // previous uploadStatus here.
                presenter.handleFailUploadChatAttachment(if (option is String) option else null)
            })
        request.setShouldRetryServerErrors(true)
        // 60000 ms first timeout, one retry, default backoff, so the retry waits up to 120000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            60000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        VolleySingleton.getInstance(context).addToRequestQueue(request)


    }

}
