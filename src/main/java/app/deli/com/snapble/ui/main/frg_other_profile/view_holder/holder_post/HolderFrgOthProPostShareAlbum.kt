/*
 * Fills a profile feed row for a shared album post: the shared post's first album image, the post
 * date, the sharer's own text when present, and a tap handler that sends a post-detail request
 * through the callback. Nothing is bound when data is null. Each view lookup uses a safe call, so
 * a missing view is skipped.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostShareAlbum(v : View) : HolderFrgOthProPostsItem(v) {
    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {
        itemView.run {
            data?.let {
                data.attachmentData?.post?.let { dataAlbum ->
                    val firstAlbum = dataAlbum.attachment?.album?.firstOrNull() ?: ""
                    val urlImage = dataAlbum.getRawStringImage(firstAlbum)
                    findViewById<ImageView>(R.id.imgFrgOthProPostShareAlbum)?.loadImage(urlImage){}
                }

                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAlbumDate)?.setText(StringExt.formatDateProPost(it.time))

                // The content view is only made visible and filled when content has text;
                // otherwise it is hidden.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAlbumContent)?.visibility = View.GONE
                // Null and empty content both count as absent. The GONE reset above stops a reused
                // row from showing an earlier post's text.
                if(it.content.isNullOrEmpty().not()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAlbumContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAlbumContent)?.setText(it.content)
                }

                // The listener is replaced on every bind, so it captures this item's data together
                // with the row's TransformationLayout.
                setOnClickListener {
                    val frameTransition = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    val callBackData = CallBackData(view = frameTransition, dataPersonalHome = data)
                    onClickItemWithCallback.invoke(itemView, callBackData, ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }
            }
        }
    }
}
