/*
 * Binds one shared text post into a row of the profile post list, in the same way as the audio
 * row, and adds a link preview. Links are pulled from the shared post's text. When the first of
 * them passes AppConstants.isWebUrlLink, an AsyncTask loads the page on a worker thread and reads
 * its Open Graph meta tags. It then shows the og:image in the link image view of this holder's
 * row. The fetchTask field keeps the task from the latest bind, so the next bind can cancel it
 * before starting its own. The link image is hidden at the start of each bind, and only a finished
 * task makes it visible.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

import android.os.AsyncTask
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.ponnamkarthik.richlinkpreview.MetaData
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

import org.jsoup.Jsoup

class HolderFrgMyProPostShareContent(v: View) : HolderFrgMyProPostsItem(v) {

    /**
     * Null until a bind finds a web link; set back to null at the start of each bind.
     */
    private var fetchTask: FetchMetadaTask? = null

    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        data?.let { currentPost ->
            val isSensitive = currentPost.attachmentData?.post?.is_warning == 1
            if (isSensitive) {
                itemView.findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentDate)?.text =
                    StringExt.formatDateProPost(currentPost.time)

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentFull)?.text =
                    currentPost.attachmentData?.post?.content

            val getPostedContent = currentPost.content ?: ""
            if (getPostedContent.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort)?.text = currentPost.content
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort)?.toGone()
            }

            // Null text is searched as an empty string; only the first extracted link, at index 0,
            // is used.
            val linkGoToWeb = CommonUtils.extractLinks(currentPost.attachmentData?.post?.content ?: "")
            // Once cancelled, an AsyncTask calls onCancelled instead of onPostExecute, so a task
            // from the item bound before cannot put its image into this reused row.
            fetchTask?.cancel(true)
            fetchTask = null
            itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareContentLink)?.toGone()
            if (linkGoToWeb.isNotEmpty()) {
                val webUrl = linkGoToWeb[0]
                if (AppConstants.isWebUrlLink(webUrl)) {
                    // A new fetch starts on every bind that has a web link. Its result is written
                    // into this holder's itemView when it finishes, unless a later bind cancels it.
                    fetchTask = FetchMetadaTask(webUrl).also { it.execute() }
                }
                // The overlay is shown for any extracted link, even one that fails the web URL
                // check and starts no fetch.
                itemView.findViewById<View>(R.id.vPostShareLinkOpacity)?.toVisible()
            } else {
                itemView.findViewById<View>(R.id.vPostShareLinkOpacity)?.toGone()
            }

            itemView.setOnClickListener {
                onClickItemWithCallback.invoke(
                        itemView,
                        CallBackData(view = itemView.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout), dataPersonalHome = currentPost),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }

            if (getImageForNewReactComment(currentPost) != -1) {
                itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareContentNew)?.setImageResource(getImageForNewReactComment(currentPost))
                itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareContentNew)?.toVisible()
            } else {
                itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareContentNew)?.toGone()
            }

            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu)?.setOnClickListener {
                onClickItemWithCallback.invoke(
                        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu),
                        CallBackData(data = currentPost),
                        ActionClick.ACTION_MY_PROFILE_POST_MENU
                )
            }
        }

        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
            hideSummaryContent()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu)?.toVisible()
        }
    }

    /**
     * Hides the short caption, menu and date; the full shared text and the link image are left as
     * they are.
     */
    private fun hideSummaryContent() {
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort).toGone()
        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu).toGone()
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentDate).toGone()
    }

    /**
     * Declared inner so onPostExecute can reach the holder's itemView; doInBackground runs on a
     * worker thread and onPostExecute on the main thread.
     */
    inner class FetchMetadaTask(val url: String) : AsyncTask<Void, Void, MetaData>() {

        override fun doInBackground(vararg params: Void?): MetaData {
            Log.v("FrgMyProfile", "bindData FetchMetadaTask 1")
            var imgurl: String? = null
            var headUrl: String? = null
            var descriptionUrl: String? = null
            // If connecting or parsing throws, the task still returns MetaData, and the fields it
            // never reached stay null.
            try {
                // A GET request with a 3000 ms timeout and the user agent "Mozilla".
                val doc = Jsoup.connect(url).timeout(3000).userAgent("Mozilla").get()
                // Matches meta tags whose property starts with "og:"; other og properties fall
                // through the when without effect.
                val metaElems = doc.select("meta[property^=og:]")
                if (metaElems.size > 0) {
                    // When a page repeats a tag, for example two og:image tags, each assignment
                    // overwrites the one before, so the last tag wins.
                    for (metaTag in metaElems) {
                        when (metaTag.attr("property")) {
                            "og:image" -> {
                                imgurl = metaTag.attr("content")
                            }
                            "og:title" -> {
                                headUrl = metaTag.attr("content")
                            }
                            "og:description" -> {
                                descriptionUrl = metaTag.attr("content")
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Keep whatever tags were read before the failure
            }

            val metaData = MetaData()
            metaData.title = headUrl
            metaData.description = descriptionUrl
            metaData.imageurl = imgurl
            return metaData
        }

        override fun onPostExecute(result: MetaData) {
            super.onPostExecute(result)
            Log.v("FrgMyProfile", "bindData FetchMetadaTask 2")

            // The view is made visible whether or not an og:image was found; the empty lambda
            // passed to loadImage does nothing when it is called.
            itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareContentLink).toVisible()
            itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareContentLink).loadImage(result.imageurl) { }
        }


    }
}
