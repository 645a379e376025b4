/*
 * Fills a profile feed row for a shared text post. When that text carries a web link, it fetches
 * the page's Open Graph tags in the background to show a preview image. onBindPostData writes the
 * date and both texts, resets the preview views and cancels any fetch left from the previous bind.
 * It may then start a new FetchMetadaTask, kept in fetchTask. The task reads og:image, og:title
 * and og:description, but only the image reaches the screen, in onPostExecute on the main thread.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.annotation.SuppressLint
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
import org.jsoup.nodes.Element

class HolderFrgOthProPostShareContent(v : View) : HolderFrgOthProPostsItem(v) {
    /**
     * Holds the fetch started by the latest bind, so the next bind of this reused holder can
     * cancel it.
     */
    private var fetchTask: FetchMetadaTask? = null
    /**
     * An inner class, so it can reach the holder's itemView when the result arrives.
     */
    inner class FetchMetadaTask(val url: String) :
        AsyncTask<Void, Void, MetaData>() {

        override fun doInBackground(vararg params: Void): MetaData {
            Log.v("FrgOtherProfile", "bindData FetchMetadaTask 1")
            var imgUrl: String? = null
            var title: String? = null
            var desc: String? = null
            try {
                // Waits up to 3000 ms for the page and keeps only meta tags whose property
                // attribute starts with og:.
                val document = Jsoup.connect(url)
                    .timeout(3000).userAgent("Mozilla").get().select(
                        "meta[property^=og:]"
                    )
                if (document.size > 0) {
                    for (i in 0 until document.size) {
                        val element: Element = document[i]
                        val prop: String = element.attr("property")
                        // When a tag repeats, the later one wins because each match overwrites the
                        // variable. For example, two og:title tags leave the second title.
                        when (prop) {
                            "og:image" -> {
                                imgUrl = element.attr("content")
                            }
                            "og:title" -> {
                                title = element.attr("content")
                            }
                            "og:description" -> {
                                desc = element.attr("content")
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failed fetch keeps whatever tags were read so far
            }
            // Returned even after a failure, so any field not found stays null.
            val meta = MetaData()
            meta.title = title
            meta.description = desc
            meta.imageurl = imgUrl
            return meta
        }

        override fun onPostExecute(result: MetaData) {
            super.onPostExecute(result)
            Log.v("FrgOtherProfile", "bindData FetchMetadaTask 2")
            itemView.run {
                // The preview view is shown and given imageurl even when no og:image tag was
                // found.
                findViewById<ImageView>(R.id.imgFrgOthProPostShareContentLink).toVisible()
                findViewById<ImageView>(R.id.imgFrgOthProPostShareContentLink).loadImage(result.imageurl){}
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {

        // Returns the shared post's own content, or an empty string when the attachment or post is
        // missing.
        fun getContentPostDetailMain() : String {
            data?.attachmentData?.let {
                return it.post?.content ?: ""
            }
            return ""
        }


        itemView.run {
            data?.let {
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentDate)?.setText(StringExt.formatDateProPost(it.time))
                // The full view holds the shared post's text, while the short view below holds the
                // sharer's own content.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentFull)?.setText(getContentPostDetailMain())
                if(it.content.isNullOrEmpty().not()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentSort)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentSort)?.setText(it.content)
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentSort)?.visibility = View.GONE
                }
                // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a fetch from
                // an earlier item cannot paint its image into this reused row.
                fetchTask?.cancel(true)
                fetchTask = null
                findViewById<ImageView>(R.id.imgFrgOthProPostShareContentLink).visibility = View.GONE
                findViewById<View>(R.id.vOthProPostShareLinkOpacity).visibility = View.GONE
                // Only the first extracted link is checked. The opacity overlay is shown for any
                // extracted link, even one that fails isWebUrlLink and starts no fetch.
                CommonUtils.extractLinks(getContentPostDetailMain()).let { ls ->
                    if(ls.isNullOrEmpty().not()) {
                        if (AppConstants.isWebUrlLink(ls[0])) {
                            // execute() runs the task on AsyncTask's shared serial executor, so
                            // fetches from several rows wait in one queue.
                            fetchTask = FetchMetadaTask(ls[0]).also { task -> task.execute() }
                        }
                        findViewById<View>(R.id.vOthProPostShareLinkOpacity).toVisible()
                    }
                }

                setOnClickListener {
                    val frameTransition = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    val callBackData = CallBackData(view = frameTransition, dataPersonalHome = data)
                    onClickItemWithCallback.invoke(itemView, callBackData, ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }
            }
        }
    }
}
