/*
 * Binds a file row. The file icon, if set, is loaded into the ivThumbFile image, and the file name
 * is written to tvFileName.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.data.FileData
import com.github.dhl.linkablelog.Log

class ItemChooseFileOptionMainVH(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: FileData?) {
        Log.v("TEST", "ItemChooseFileVH bindData")
        // Null data changes nothing in the row.
        data?.let { item ->
            item.fileIcon?.let { icon ->
                Log.v("TEST", "ItemChooseFileVH fileIcon= $icon")
                itemView.run {
                    findViewById<CustomShimmerImage>(R.id.ivThumbFile)?.loadImage(icon)
                }
            }

            itemView.run {
                // Unlike the other lookups this one has no ?., so the layout must contain a
                // tvFileName view.
                findViewById<AppCompatTextView>(R.id.tvFileName).text = item.fileName
            }
        }
    }
}
