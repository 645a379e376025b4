/*
 * Shows whether one local media cell is selected: an unselected icon, or a label with the item's
 * 1-based selection number. The number is kept in currentIndex and is found either by path in
 * NewCustomViewSelectLocalMedia.selectMedia or from an index passed in. The two child views come
 * from the layout inflated in init.
 */
package app.deli.com.snapble.ui.custom.new_local_media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class NewCusViewSelectedMediaWithIndex(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    /**
     * -1 means no number is held, so the index overload then takes the passed value as it is.
     */
    var currentIndex: Int = -1

    init {
        FrameLayout.inflate(context, R.layout.view_media_local_selected_with_index, this)
    }

    /**
     * If path is null or not in the list, the label is shown but keeps its old text.
     */
    fun updateState(state: Boolean, path: String?) {
        if (state) {
            this.findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toGone()
            this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toVisible()

            path ?: return

            val indexItem =
                NewCustomViewSelectLocalMedia.selectMedia.firstOrNull { it.path == path }
                    ?: return
            val index = NewCustomViewSelectLocalMedia.selectMedia.indexOf(indexItem)
            if (index != -1) {
                // The 0-based list position becomes the shown number, so position 0 shows "1".
                this.currentIndex = index + 1
                this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.text =
                    this.currentIndex.toString()
            }
        } else {
            this.findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toVisible()
            this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toGone()
        }
    }

    /**
     * When selected, the number only moves down if it is above index: currentIndex 3 with index 2
     * gives 2, currentIndex 2 with index 4 stays 2, and -1 takes index.
     */
    fun updateState(state: Boolean, index: Int) {
        if (state) {
            this.currentIndex = if (this.currentIndex == -1) {
                index
            } else if (this.currentIndex > index) {
                this.currentIndex - 1
            } else {
                this.currentIndex
            }

            this.findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toGone()
            this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toVisible()
            this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.text =
                this.currentIndex.toString()
        } else {
            this.currentIndex = -1
            this.findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toVisible()
            this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toGone()
        }
    }

    override fun hideAllViews() {
        this.findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toGone()
        this.findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toGone()
    }
}
