// Stand-in for the Downloader library: downloads a URL to a file with OkHttp on a background thread, reporting on the main thread.
package alirezat775.lib.downloader

import alirezat775.lib.downloader.core.OnDownloadListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the URL on a new thread and posts each listener call to the main thread; this stub has
 * no pause, resume or cancel calls, so onPause, onResume and onCancel never fire, unlike the
 * library, which offers pauseDownload, resumeDownload and cancelDownload.
 */
class Downloader private constructor(
    private val url: String,
    private val directory: String?,
    private val fileName: String?,
    private val extension: String?,
    private val listener: OnDownloadListener?
) {
    private val main = Handler(Looper.getMainLooper())

    fun download() {
        main.post { listener?.onStart() }
        Thread {
            try {
                val name = fileName ?: url.substringAfterLast('/').substringBefore('?')
                val file = File(directory ?: ".", if (extension.isNullOrEmpty()) name else "$name.$extension")
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code()}")
                    val total = body.contentLength()
                    var done = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    val d = done.toInt()
                                    main.post { listener?.onProgressUpdate(percent, d, total.toInt()) }
                                }
                            }
                        }
                    }
                }
                main.post { listener?.onCompleted(file) }
            } catch (e: Exception) {
                main.post { listener?.onFailure(e.message) }
            }
        }.start()
    }

    class Builder(private val context: Context, private val url: String) {
        private var directory: String? = null
        private var fileName: String? = null
        private var extension: String? = null
        private var listener: OnDownloadListener? = null

        fun downloadDirectory(directory: String): Builder = apply { this.directory = directory }
        fun fileName(fileName: String, extension: String): Builder = apply { this.fileName = fileName; this.extension = extension }
        fun downloadListener(listener: OnDownloadListener): Builder = apply { this.listener = listener }
        fun build(): Downloader = Downloader(url, directory ?: context.getExternalFilesDir(null)?.path, fileName, extension, listener)
    }
}
