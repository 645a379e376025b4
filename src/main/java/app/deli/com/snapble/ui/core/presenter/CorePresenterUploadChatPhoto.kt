/*
 * Uploads one chat photo as a multipart Volley request and reports the result to the presenter.
 * The file is added under the "chat" field with its extension and name, the presenter's multipart
 * headers are attached, and the request joins the shared Volley queue. Each step and the raw reply
 * are logged under one tag. A reply whose code matches API_SUCCESS reaches executeResponse with
 * tmpDataChat; any other code or a Volley error reaches handleFailUploadChatAttachment with the
 * same value. The interactor argument is not used.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import android.net.Uri
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.util.CommonLogUtils
import app.deli.com.snapble.util.VolleySingleton
import app.deli.com.snapble.util.constants.AppConstants
import com.android.volley.DefaultRetryPolicy
import com.bikomobile.multipart.Multipart
import com.google.gson.Gson
import java.io.File

internal class CorePresenterUploadChatPhoto(
    private val tmpDataChat: String?,
    private val context: Context,
    private val file: File,
    private val presenter: CorePresenter<*, *>
) : (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {

        // The three logs before sending record tmpDataChat, the extension and the absolute path,
        // which identify the upload attempt in the log.
        CommonLogUtils.printLogUploadPhotMethod(
            "pServerUploadFileChatAttachmentPhoto tmpDataChat= $tmpDataChat",
            "TAG_LOG_UPLOAD_PHOTO_FLOW"
        )
        val multipart = Multipart(context)
        CommonLogUtils.printLogUploadPhotMethod(
            "pServerUploadFileChatAttachmentPhoto ext= ${file.extension}",
            "TAG_LOG_UPLOAD_PHOTO_FLOW"
        )
        CommonLogUtils.printLogUploadPhotMethod(
            "pServerUploadFileChatAttachmentPhoto file= ${file.absolutePath}",
            "TAG_LOG_UPLOAD_PHOTO_FLOW"
        )
        multipart.addFile(
            file.extension,
            "chat",
            file.name, Uri.parse(file.path)
        )
        // Headers come from the presenter when invoke runs, not when this object is created.
        val header = presenter.headerMultipart
        val request = multipart.getRequest(
            "https://upload.example/chat", header,
            { response ->
                val result = String(response.data)
                CommonLogUtils.printLogUploadPhotMethod(
                    "pServerUploadFileChatAttachmentPhoto str= $result",
                    "TAG_LOG_UPLOAD_PHOTO_FLOW"
                )
                // The reply body is decoded from its raw bytes into a string and then parsed as
                // UploadImageChatAttachmentPhotoResponse.
                val imageResponse =
                    Gson().fromJson<UploadImageChatAttachmentPhotoResponse>(
                        result,
                        UploadImageChatAttachmentPhotoResponse::class.java
                    )

                // Only the parsed code decides the branch, so a transport-level success whose code
                // differs from API_SUCCESS is still treated as a failed upload.
                if (imageResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    presenter.executeResponse(method, imageResponse, tmpDataChat)
                } else {
                    presenter.handleFailUploadChatAttachment(tmpDataChat)
                }
            }, { e ->
                CommonLogUtils.printLogUploadPhotMethod(
                    "pServerUploadFileChatAttachmentPhoto err= $e",
                    "TAG_LOG_UPLOAD_PHOTO_FLOW"
                )
                // Network errors and non-success codes end in the same presenter callback with
                // tmpDataChat.
                presenter.handleFailUploadChatAttachment(tmpDataChat)
            })
        // Server errors (5xx) are retried as well, under the policy set next.
        request.setShouldRetryServerErrors(true)
        // Timeout starts at 60000 ms with one retry; the default backoff of 1 doubles it to 120000
        // ms for that retry.
        request.retryPolicy = DefaultRetryPolicy(
            60000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        VolleySingleton.getInstance(context).addToRequestQueue(request)


    }
}
