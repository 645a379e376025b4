/*
 * Uploads one chat audio file as a multipart Volley request and routes the outcome back to the
 * presenter. The file goes in under the "audio" field with its extension and name, the presenter's
 * multipart headers are attached, and the request is put on the shared Volley queue. A reply whose
 * code equals API_SUCCESS goes to executeResponse with tmpDataChat; any other code, or a network
 * error, goes to handleFailUploadChatAttachment with the same tmpDataChat. The interactor argument
 * is not used.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import android.net.Uri
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentAudioResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.util.VolleySingleton
import app.deli.com.snapble.util.constants.AppConstants
import com.android.volley.DefaultRetryPolicy
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import java.io.File

internal class CorePresenterUploadChatAudio(
    private val file: File,
    private val context: Context,
    private val presenter: CorePresenter<*, *>,
    private val tmpDataChat: String?
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {

        Log.d("UPLOAD_FILE", "ENDPOINT_SERVER_NEW_UPLOAD_AUDIO 0 ${this.file.path}")
        val multipart = Multipart(context)
        Log.d(
            "UPLOAD_FILE",
            "ENDPOINT_SERVER_NEW_UPLOAD_AUDIO 0 ${this.file.extension}"
        )
        multipart.addFile(
            this.file.extension,
            "audio",
            this.file.name, Uri.parse(this.file.path)
        )
        // Headers are read from the presenter at invoke time, so they reflect its state when the
        // upload starts, not when this object was built.
        val header = presenter.headerMultipart
        val request = multipart.getRequest(
            "https://upload.example/audio", header,
            { response ->
                val result = String(response.data)
                Log.d(
                    "UPLOAD_FILE",
                    "ENDPOINT_SERVER_NEW_UPLOAD_AUDIO 1 ${String(response.data)}"
                )
                val imageResponse =
                    Gson().fromJson<UploadImageChatAttachmentAudioResponse>(
                        result,
                        UploadImageChatAttachmentAudioResponse::class.java
                    )

                // tmpDataChat is handed to both outcomes unchanged, so success and failure both
                // carry the value the caller supplied.
                if (imageResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    presenter.executeResponse(method, imageResponse, tmpDataChat)
                } else {
                    presenter.handleFailUploadChatAttachment(tmpDataChat)
                }
            }, { e ->
                Log.d("UPLOAD_FILE", "upload Error ${e.networkResponse}")
                presenter.handleFailUploadChatAttachment(tmpDataChat)
            })
        // With this flag Volley also retries 5xx server errors under the retry policy below
        // instead of failing on the first one.
        request.setShouldRetryServerErrors(true)
        // First attempt waits 60000 ms; one retry is allowed, and with the default backoff
        // multiplier of 1 its timeout grows to 60000 + 60000 × 1 = 120000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            60000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        VolleySingleton.getInstance(context).addToRequestQueue(request)

    }
}
