/*
 * Binds a text post into a profile-grid row and, when its text holds a web link, fetches that
 * page's Open Graph metadata in the background to show a preview image. Binding sets the sensitive
 * label, date, full and short text, badge and click routing, then reads a summary-mode preference
 * to hide or show the short text, date and menu. Each holder keeps at most one FetchMetadaTask in
 * fetchMetadaTask. A rebind cancels the previous task before starting another, so a recycled row
 * does not receive a preview meant for an earlier post.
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
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout
import org.jsoup.Jsoup

class HolderFrgMyProPostContent(v: View) : HolderFrgMyProPostsItem(v) {
    /**
     * Task for the currently bound item while its fetch may still be pending, or null; only
     * onBindPostData replaces it.
     */
    private var fetchMetadaTask: FetchMetadaTask? = null
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (view: View, callData: CallBackData, action: ActionClick) -> Unit
    ) {
        itemView.apply {
            if (data == null) return@apply
            if (data.attachmentData != null && data.attachmentData?.post != null && data.attachmentData?.post!!.is_warning == 1) {
                findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
            } else {
                findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
            }
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentDate)?.text = StringExt.formatDateProPost(data.time)

            // The full text is set even when it is empty, while the short view is hidden for null
            // or empty content.
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentFull)?.text = data.content
            if (!data.content.isNullOrEmpty())
            {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort)?.text = data.content
            }
            else
            {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort)?.toGone()
            }
            // cancel(false) does not interrupt a running fetch, but a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so a late result cannot overwrite this row's
            // preview.
            fetchMetadaTask?.cancel(false)
            fetchMetadaTask = null
            // The preview is cleared and hidden first; only onPostExecute of a new task makes it
            // visible again.
            findViewById<ImageView>(R.id.imgFrgMyProPostContentLink)?.setImageDrawable(null)
            findViewById<ImageView>(R.id.imgFrgMyProPostContentLink)?.toGone()
            // Null content is treated as an empty string, and only the element at index 0 of the
            // extracted list is considered.
            var listStrLink = CommonUtils.extractLinks(data.content?:"")
            if (listStrLink!= null && listStrLink.size > 0)
            {
                var strLink = listStrLink.get(0)
                if (AppConstants.isWebUrlLink(strLink))
                {
                    var fetchLinkSampleLayout =  FetchMetadaTask(strLink)
                    // execute() runs on AsyncTask's default serial executor, so fetches started by
                    // many rows run one after another.
                    fetchLinkSampleLayout.execute()
                    fetchMetadaTask = fetchLinkSampleLayout
                }
                // The overlay is shown whenever any link is extracted, even when isWebUrlLink
                // rejects it and no preview is fetched.
                findViewById<View>(R.id.vPostLinkOpacity).toVisible()
            }
            else
            {
                findViewById<View>(R.id.vPostLinkOpacity).toGone()
            }
            setOnClickListener {
                onClickItemWithCallback.invoke(
                    itemView, CallBackData(
                        view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        dataPersonalHome = data
                    ), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
            if (getImageForNewReactComment(data) != -1) {
                findViewById<ImageView>(R.id.imgFrgMyProPostContentNew)?.setImageResource(getImageForNewReactComment(data))
                findViewById<ImageView>(R.id.imgFrgMyProPostContentNew)?.toVisible()
            } else {
                findViewById<ImageView>(R.id.imgFrgMyProPostContentNew)?.toGone()
            }
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu)?.setOnClickListener {
                onClickItemWithCallback.invoke(
                    findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu), CallBackData(
                        data = data
                    ), ActionClick.ACTION_MY_PROFILE_POST_MENU
                )
            }
        }
        // Summary mode off: only the post body is shown
        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true))
        {
            // As with the other post holders, the missing key counts as true; false hides the
            // short text, menu and date, while the full text stays as set.
            hideSummaryContent()
        }
        else
        {
            // Shown again explicitly because a recycled holder may still be hidden from a bind
            // under the other mode.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu)?.toVisible()
        }
    }

    private fun hideSummaryContent() {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentDate).toGone()
        }
    }

    // Reads the Open Graph tags of the linked page to show its preview image
    inner class FetchMetadaTask(url: String) : AsyncTask<Void, Void, MetaData>() {
        val url = url
        /**
         * Runs off the main thread. Title and description are collected, but onPostExecute uses
         * only imageurl.
         */
        override fun doInBackground(vararg params: Void?): MetaData {
            Log.v("FrgOtherProfile","bindData FetchMetadaTask 1")

            var imgeUrl: String? = null
            var title: String? = null
            var description: String? = null
            try {
                // The request waits at most 3000 ms and sends "Mozilla" as its user agent.
                val doc =
                    Jsoup.connect(url).timeout(3000).userAgent("Mozilla").get()
                // Matches every meta tag whose property starts with og:. When a property repeats,
                // the later tag overwrites the earlier value; for example, two og:image tags leave
                // the second URL.
                val metaTags = doc.select("meta[property^=og:]")
                if (metaTags.size > 0) {
                    for (element in metaTags) {
                        when (element.attr("property")) {
                            "og:image" -> {
                                imgeUrl = element.attr("content")
                            }
                            "og:description" -> {
                                description = element.attr("content")
                            }
                            "og:title" -> {
                                title = element.attr("content")
                            }
                        }
                    }
                }

            } finally {
                // Returning from finally discards any exception from the fetch, so a timeout or
                // HTTP error still yields a MetaData with only the fields read before the failure.
                // A failure while connecting leaves all three null.
                val data = MetaData()
                data.title = title
                data.description = description
                data.imageurl = imgeUrl
                return data
            }
        }

        /**
         * Runs on the main thread, and only for a task that was not cancelled. It shows the image
         * view and passes imageurl to loadImage even when no og:image was found.
         */
        override fun onPostExecute(result: MetaData) {
            super.onPostExecute(result)
            Log.v("FrgOtherProfile","bindData FetchMetadaTask 2")
            itemView.findViewById<ImageView>(R.id.imgFrgMyProPostContentLink).toVisible()
            itemView.findViewById<ImageView>(R.id.imgFrgMyProPostContentLink).loadImage(result.imageurl,
                callback = {

                })
        }
    }


}
