/*
 * Uploads a shared photo or video as a Volley multipart request and reports the server's link to
 * the view. Each upload registers with initApi under an endpoint name. The Gson-parsed reply
 * returns through executeResponse under that same name, and there the base presenter acts first
 * before the link is compressed for vOnCallApiSuccess. Failures go to displayErrorApi.
 */
package app.deli.com.snapble.ui.main.share_outside.presenter

import android.content.Context
import android.net.Uri
import app.deli.com.snapble.data.network.response.UploadImageChatAttachmentPhotoResponse
import app.deli.com.snapble.data.network.response.UploadResponse
import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView
import app.deli.com.snapble.ui.main_chat.core_chat.presenter.CoreGroupPresenter
import app.deli.com.snapble.util.CommonLogUtils
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.VolleySingleton
import com.android.volley.Response
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject

class ShareOutsidePresenter<V : IShareOutsideView, I : IShareOutsideContract> @Inject constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : CoreGroupPresenter<V, I>(contract, schedulerProvider, compositeDisposable),
        IShareOutsidePresenter<V, I> {

    /**
     * Endpoint names are matched as plain strings, so they must equal those given to initApi.
     * Other names get only the superclass handling.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)

        when (method) {

            "ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO" -> {
                val extraImage =
                        (response as UploadImageChatAttachmentPhotoResponse)
                // Image, or data itself, may be null, and the null-safe chain then hands null to
                // compress.
                val compressString = CommonStringUtils.compress(
                        extraImage.data?.image
                )

                view?.vOnCallApiSuccess(method, compressString)
            }

            "ENDPOINT_SERVER_POST_CREATE_NEW_MESSAGE" -> {
                // No payload is forwarded, so the view only learns the post finished.
                view?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_UPLOAD_VIDEO_POST" -> {
                val linkImage =
                        (response as UploadResponse).data?.path
                val compressString = CommonStringUtils.compress(
                        linkImage
                )
                view?.vOnCallApiSuccess(method, compressString)

            }
        }
    }


    override fun pServerUploadFilePhotoShareOutside(file: File, context: Context) {
        // The method name and interactor handed to the lambda are reused by both listeners, so
        // results route under the same endpoint.
        initApi("ENDPOINT_SERVER_UPLOAD_CHAT_ATTACHMENT_PHOTO") { method, interactor ->
            val smartMultiparMultipart = Multipart(context)
            val ext = file.extension
            CommonLogUtils.printLogUploadPhotMethod(
                    "pServerUploadFileChatAttachmentPhoto ext= $ext",
                    "TAG_LOG_UPLOAD_PHOTO_FLOW"
            )
            CommonLogUtils.printLogUploadPhotMethod(
                    "pServerUploadFileChatAttachmentPhoto file= ${file.absolutePath}",
                    "TAG_LOG_UPLOAD_PHOTO_FLOW"
            )
            val pathUri = Uri.parse(file.path)
            // The part is described by extension, field name chat and file name, with a Uri parsed
            // from the plain path.
            smartMultiparMultipart.addFile(
                    ext,
                    "chat",
                    file.name,
                    pathUri
            )
            val headerMultipart = this.headerMultipart
            val multipartRequest = smartMultiparMultipart.getRequest(
                    "https://upload.example/chat",
                    headerMultipart,
                    Response.Listener {
                        // Kotlin's String(ByteArray) decodes the body as UTF-8 before Gson maps
                        // it.
                        val str = String(it.data)
                        CommonLogUtils.printLogUploadPhotMethod(
                                "pServerUploadFileChatAttachmentPhoto str= $str",
                                "TAG_LOG_UPLOAD_PHOTO_FLOW"
                        )
                        val gson = Gson()
                        val blogResponse = gson.fromJson(
                                str,
                                UploadImageChatAttachmentPhotoResponse::class.java
                        )
                        executeResponse(method, blogResponse, null)
                    },
                    Response.ErrorListener {
                        CommonLogUtils.printLogUploadPhotMethod(
                                "pServerUploadFileChatAttachmentPhoto err= $it",
                                "TAG_LOG_UPLOAD_PHOTO_FLOW"
                        )
                        // Error replies are not parsed, and the Volley error goes straight to
                        // displayErrorApi.
                        displayErrorApi(method, interactor, it, null)
                    })

            // Nothing is sent until the request joins the queue from VolleySingleton.
            VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest)
        }
    }

    override fun pServerUploadFileVideoShareOutside(file: File, context: Context) {
        // Same flow as the photo upload, but with the field name video and an UploadResponse whose
        // data path is compressed.
        initApi("ENDPOINT_SERVER_UPLOAD_VIDEO_POST") { method, interactor ->

            val smartMultiparVideoMultipart = Multipart(context)
            smartMultiparVideoMultipart.addFile(
                    file.extension,
                    "video",
                    file.name,
                    Uri.parse(file.path)
            )
            val headerMultipart = this.headerMultipart
            val multipartRequest = smartMultiparVideoMultipart.getRequest(
                    "https://upload.example/video",
                    headerMultipart,
                    Response.Listener {
                        val str = String(it.data)
                        Log.d("UPLOAD_FILE", "pServerUploadFileVideoPost 1 ${String(it.data)}")
                        val gson = Gson()
                        val blogResponse = gson.fromJson(str, UploadResponse::class.java)
                        executeResponse(method, blogResponse, null)

                    },

                    Response.ErrorListener {
                        // networkResponse can be null for errors with no server reply, such as
                        // timeouts.
                        Log.d("UPLOAD_FILE", "upload Error ${it.networkResponse}")
                        displayErrorApi(method, interactor, it, null)
                    })
            VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest)
        }
    }
}
