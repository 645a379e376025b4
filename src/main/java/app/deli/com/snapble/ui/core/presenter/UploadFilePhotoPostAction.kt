/*
 * Uploads a chat image as a multipart form under the field "image_post" and hands the parsed
 * UploadImageResponse to the presenter along with the chat's temporary data string. The request is
 * only queued on the shared Volley queue, so the result arrives later through the listeners. Any
 * reply that parses is forwarded whatever its code, while a network error goes to
 * handleFailUploadChatAttachment instead of executeResponse.
 */
package app.deli.com.snapble.ui.core.presenter

import android.content.Context
import android.net.Uri

import app.deli.com.snapble.data.network.response.UploadImageResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.util.VolleySingleton

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.bikomobile.multipart.Multipart
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import java.io.File

internal class UploadFilePhotoPostAction(private val context: Context, private val file: File, private val presenter: CorePresenter<*, *>, private val tmpDataChat: String?): (String, ICoreInteractor) -> Unit {
    override fun invoke(method: String, interactor: ICoreInteractor) {
        val multipart = Multipart(context)
        multipart.addFile(
            file.extension,
            "image_post", file.name,
            Uri.parse(file.path))

        val headerMultipart = presenter.headerMultipart

        val request = multipart.getRequest("https://upload.app.example/post",
            headerMultipart, Response.Listener { res ->
                val resultResponse = String(res.data)
                Log.d("UPLOAD_FILE", "pServerUploadFilePhotoPost 1 ${String(res.data)}")
                val baseResponse = Gson().fromJson(resultResponse, UploadImageResponse::class.java)
                // There is no code check here, so a server-side error code still reaches
                // executeResponse and is left for it to handle.
                presenter.executeResponse(method, baseResponse, tmpDataChat)
            }, Response.ErrorListener { error ->
                Log.d("UPLOAD_FILE", "upload Error ${error.networkResponse}")
                presenter.handleFailUploadChatAttachment(tmpDataChat)
            })

        request.setShouldRetryServerErrors(true)
        request.retryPolicy = DefaultRetryPolicy(60000, 1, 1f)
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }
}
