/*
 * Gathers helpers that turn an event's time range into a status label, format post dates, copy
 * text to the clipboard and fetch Open Graph link metadata. FetchMetadaTask reads the page in
 * doInBackground, off the main thread. onPostExecute then hands the result to the caller's
 * callback on the main thread, tagged REQUEST_FETCH_META_DATA. The companion helpers keep no
 * state, so they can be called in any order.
 */
package app.deli.com.snapble.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.AsyncTask
import android.view.View
import app.deli.com.ponnamkarthik.richlinkpreview.MetaData
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.StatusEvent
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import com.github.dhl.linkablelog.Log
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StringExt {
    companion object {



        /**
         * Maps the status computed from the from/to range to a label; opening and always-open
         * events share one label. The result is null whenever context is null.
         */
        fun getChallengeStatus(context: Context?, from: Long, to:Long): String? {
            val statusEvent = CustomNumberFormat.getStatusEvent(from, to)
            return when (statusEvent) {
                is StatusEvent.OpeningEvent, is StatusEvent.AlwaysOpenEvent ->
                    context?.resources?.getString(R.string.lb_event_opening)
                is StatusEvent.UpcomingEvent -> {
                    context?.resources?.getString(R.string.lb_event_coming_soon)
                }
                is StatusEvent.ClosedEvent -> {
                    context?.resources?.getString(R.string.lb_event_close)
                }
            }
        }




        fun formatDateProPost(time: Long?): String {
            // Input is in seconds and is multiplied by 1000 for Date's milliseconds. Null becomes
            // 0, the epoch start. Output follows the device's default locale and time zone.
            return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date((time ?: 0) * 1000))
        }


        fun copyTextToClipBoard(context: Context, content: String? = "", label: String? = null) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null or blank label falls back to the string resource; a null content is passed
            // through unchanged.
            val clip: ClipData = ClipData.newPlainText(if (label.isNullOrBlank()) context.getString(R.string.lb_title_chat_modified_copy)  else label, content)
            clipboard.setPrimaryClip(clip)
        }
    }

    class FetchMetadaTask(
        val url: String,
        val v: View,
        val onClick: (View, CallBackData, ActionClick) -> Unit
    ) : AsyncTask<Void?, Void?, MetaData>() {
        override fun doInBackground(vararg params: Void?): MetaData {
            Log.d("StringExt", "bindData FetchMetadaTask 1")
            var imageUrl: String? = null
            var title: String? = null
            var description: String? = null
            try {
                // The blocking fetch has a 3000 ms timeout and a fixed user agent, which is why it
                // must run in doInBackground.
                val document: Document =
                    Jsoup.connect(url).timeout(3000).userAgent("Mozilla")
                        .get()
                // Only meta tags whose property starts with og: are read. If a property repeats,
                // the later tag overwrites the earlier value.
                val elements: Elements =
                    document.select("meta[property^=og:]")
                if (elements.size > 0) {
                    for (e in elements) {
                        when (e.attr("property")) {
                            "og:image" -> imageUrl = e.attr("content")
                            "og:title" -> title = e.attr("content")
                            "og:description" -> description = e.attr("content")
                        }
                    }
                }
            } catch (e: Throwable) {
                // on failure, keep whatever metadata was read so far
            }
            // Any failure still yields a MetaData carrying the url and whatever fields were read;
            // the rest stay null.
            val data = MetaData()
            data.url = url
            data.title = title
            data.description = description
            data.imageurl = imageUrl
            return data
        }

        override fun onPostExecute(result: MetaData) {
            super.onPostExecute(result)
            Log.v("StringExt", "bindData FetchMetadaTask 2")
            // Runs on the main thread and returns the metadata together with the original view to
            // the caller.
            onClick(v, CallBackData(data = result), ActionClick.REQUEST_FETCH_META_DATA)
        }

    }
}
