/*
 * Binds a thumbnail row from either a FileData or a LocalMediaData, loading its path into
 * ivThumbPhoto. Only a FileData shows the ctvSharePlay button, and tapping it sends
 * REQUEST_SHARE_VIDEO with the item to onClickItem.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.content.Context
import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.data.FileData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class ItemChooseFileOptionVideo(view: View, val context: Context) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: Any?, onClickItem: (view: View?, data: CallBackData, action: ActionClick) -> Unit) {
        Log.v("TEST", "ItemChooseFileVH bindData")
        when (data) {
            is FileData? -> {
                data?.let { item ->
                    itemView.run {
                        findViewById<CustomShimmerImage>(R.id.ivThumbPhoto)?.loadImage(item.filePath)
                        toVisible(findViewById<CustomTouchableView>(R.id.ctvSharePlay))
                        // Each bind replaces the listener, so the click always reports the item
                        // from the latest bind along with its callback.
                        findViewById<CustomTouchableView>(R.id.ctvSharePlay).setOnClickListener {
                            onClickItem(findViewById<CustomTouchableView>(R.id.ctvSharePlay), CallBackData(data = data), ActionClick.REQUEST_SHARE_VIDEO)
                        }
                    }
                }
            }
            is LocalMediaData? -> {
                data?.let {
                    itemView.run {
                        findViewById<CustomShimmerImage>(R.id.ivThumbPhoto)?.loadImage(data.path)
                        // The play button is hidden explicitly because an earlier FileData bind on
                        // the same holder may have made it visible.
                        toGone(findViewById<CustomTouchableView>(R.id.ctvSharePlay))
                    }
                }
            }
        }

    }
}
