/*
 * Fills an album post row from a PersonalHomeData. The first album entry becomes the image, the
 * time becomes a formatted date, and the content becomes an optional caption. A row click passes
 * itemView, the post data and its TransformationLayout to the supplied callback, tagged
 * REQUEST_ITEM_PERSONAL_POST_DETAIL. A null data binds nothing.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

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

class HolderFrgOthProPostAlbum(v: View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.let {

                // takeIf skips loading when the album list is null or empty, which also keeps
                // albumUrl[0] in range. A null first entry is passed to getRawStringImage as an
                // empty string, and its result goes to loadImage.
                it.attachmentData?.album?.takeIf { album -> album.isNotEmpty() }?.let { albumUrl ->
                    findViewById<ImageView>(R.id.imgFrgOthProPostAlbum)?.let { im ->
                        im.loadImage(it.getRawStringImage(albumUrl[0] ?: "")){

                        }
                    }
                }

                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAlbumDate)?.apply {
                    text = StringExt.formatDateProPost(it.time)
                }

                // Null or empty content leaves the content view hidden.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAlbumContent)?.visibility = View.GONE
                it.content?.let { content ->
                    if (content.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAlbumContent)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAlbumContent)?.apply {
                            text = it.content
                        }
                    }
                }

                // The listener is replaced on each non-null bind and captures this bind's data, so
                // a recycled row reports the post it currently shows. The TransformationLayout is
                // looked up only when the row is clicked.
                itemView.setOnClickListener { _ ->
                    val layout = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    onClickItemWithCallback(itemView, CallBackData(view = layout, dataPersonalHome = it),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }

            }
        }
    }

}
