/*
 * Binds a text post into a reused item view: it fills the date, full and short content views, and
 * builds a link preview from the first link found in the content. When that link passes
 * AppConstants.isWebUrlLink, it starts a FetchMetadaTask that reads the page's og: meta tags in
 * the background and loads the og:image into the link image view. The holder keeps the running
 * task in currentTask. Each bind cancels the previous task first, and onPostExecute drops any
 * result whose task is no longer currentTask, so a late preview is not shown on a post that was
 * bound afterwards.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.os.AsyncTask
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.ponnamkarthik.richlinkpreview.MetaData
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

import org.jsoup.Jsoup

class HolderFrgOthProPostContent(v: View): HolderFrgOthProPostsItem(v) {
    /**
     * Holds the task started by the latest bind, or null when that bind started none.
     * onPostExecute checks its own identity against this field.
     */
    private var currentTask: FetchMetadaTask? = null

    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // With cancel(false) a running fetch is not interrupted, but AsyncTask then calls
        // onCancelled instead of onPostExecute. Clearing the field also makes any older task fail
        // the identity check.
        currentTask?.cancel(false)
        currentTask = null
        itemView.let {
            // With null data the old task is still cancelled, but no view or listener is changed.
            if (data == null) {
                return@let
            }

            it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentDate)?.text = StringExt.formatDateProPost(data.time)
            it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentFull)?.text = data.content

            // The view is reset on every bind because holders are recycled. Null or empty content
            // leaves the short view hidden.
            it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentSort)?.visibility = View.GONE
            data.content?.also { content ->
                if(content.isNotEmpty()) {
                    it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentSort)?.toVisible()
                    it.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentSort)?.text = data.content
                }
            }

            //parse for link first
            it.findViewById<View>(R.id.vOthProPostLinkOpacity)?.visibility = View.GONE
            // Both link views start hidden. The image is shown again only by a delivered task
            // result.
            it.findViewById<ImageView>(R.id.imgFrgOthProPostContentLink)?.visibility = View.GONE
            // Null content is scanned as empty and yields no links. Only the first link is used,
            // so content with two URLs previews just the first.
            val links = CommonUtils.extractLinks(data.content ?: "")
            if(links.isNotEmpty()) {
                val firstLink = links[0]
                if(AppConstants.isWebUrlLink(firstLink)) {
                    currentTask = FetchMetadaTask(firstLink).also { task -> task.execute() }
                }
                // The overlay is shown for any extracted link, even one that starts no fetch.
                itemView.findViewById<View>(R.id.vOthProPostLinkOpacity)?.toVisible()
            }

            it.setOnClickListener { _ ->
                onClickItemWithCallback.invoke(
                    it,
                    CallBackData(
                        view = it.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        dataPersonalHome = data
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
        }
    }

    /**
     * It is inner so its callbacks can read the holder's itemView and currentTask.
     */
    inner class FetchMetadaTask(val url: String): AsyncTask<Void, Void, MetaData>() {

        /**
         * This runs off the main thread with a 3000 ms connect/read timeout. Among the tags whose
         * property starts with og:, a later tag overwrites an earlier one of the same property. A
         * failure still returns a MetaData with the unread fields left null.
         */
        override fun doInBackground(vararg params: Void?): MetaData {
            Log.v("FrgOtherProfile", "bindData FetchMetadaTask 1")
            var imageUrl: String? = null
            var title: String? = null
            var desc: String? = null
            try {
                //Using Jsoup
                val document = Jsoup.connect(url).timeout(3000).userAgent("Mozilla").get()

                //To get the meta elements
                val metaOgTitle = document.select("meta[property^=og:]")
                if (metaOgTitle.size > 0) {
                    for(meta in metaOgTitle) {
                        val property = meta.attr("property")
                        when(property) {
                            "og:image" -> imageUrl = meta.attr("content")
                            "og:title" -> title = meta.attr("content")
                            "og:description" -> desc = meta.attr("content")
                        }
                    }
                }
            } catch (e: Throwable) {
                // on failure the metadata keeps whatever was read so far
            }

            val metaData = MetaData()
            metaData.title = title
            metaData.description = desc
            metaData.imageurl = imageUrl

            return metaData
        }

        override fun onPostExecute(result: MetaData) {
            super.onPostExecute(result)
            Log.v("FrgOtherProfile", "bindData FetchMetadaTask 2")
            // A result from a task replaced by a later bind is dropped here.
            if (currentTask !== this) return
            // imageurl is null when the page had no og:image or the fetch failed before reading
            // one.
            itemView.findViewById<ImageView>(R.id.imgFrgOthProPostContentLink).toVisible()
            itemView.findViewById<ImageView>(R.id.imgFrgOthProPostContentLink).loadImage(result.imageurl) {}
        }
    }
}
