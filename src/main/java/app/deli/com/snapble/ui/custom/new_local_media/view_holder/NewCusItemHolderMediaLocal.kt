/*
 * Binds one local media item, an image or a video, into a picker cell with a selection background,
 * an index badge and a play button for videos. Touches on the thumbnail go to a GestureDetector
 * whose inner listener turns a single tap into a toggle of isChecked reported as
 * REQUEST_LOCAL_MEDIA_TOUCH, or into REQUEST_LOCAL_MEDIA_SEE_ALL for an item with an empty path.
 * The isLongClick flag is shared between that listener and the touch listener: a long press sets
 * it, and the next touch event reports REQUEST_LOCAL_MEDIA_RELEASE_TOUCH instead of reaching the
 * detector. updateSelect, updateMultiSelect and getCurrentIndex let the adapter refresh or read a
 * bound cell without binding it again.
 */
package app.deli.com.snapble.ui.custom.new_local_media.view_holder

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.new_local_media.NewCusViewSelectedMediaWithIndex
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class NewCusItemHolderMediaLocal(v: View):CoreAdapter.CoreViewHolder(v) {
    /**
     * Set only in onLongPress and cleared by the touch listener on the first event after it, so
     * each long press yields exactly one release callback.
     */
    var isLongClick: Boolean = false

    /**
     * A null data leaves the cell untouched, keeping whatever an earlier bind showed. Positions
     * are packed as listPosition = [childPos, parentPos], so with childPos 3 and parentPos 1 the
     * callback receives [3, 1].
     */
    fun onBinData(
        data: LocalMediaData?,
        title: String,
        onClick: ((view: View, data: CallBackData?, action: ActionClick) -> Unit),
        isSingle: Boolean,
        childPos: Int,
        parentPos: Int
    ) {
        data?.let {
            // The index badge is shown only in multi-select mode; with isSingle true it is hidden.
            if (!isSingle) {
                itemView.findViewById<NewCusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.toVisible()
            }else {
                itemView.findViewById<NewCusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.toGone()
            }

            if (data.type == ConstantsValue.FileType.VIDEO.value) {
                itemView.findViewById<CustomTouchableView>(R.id.btnMediaLocalPlayVideo)?.toVisible()
                itemView.findViewById<CustomTouchableView>(R.id.btnMediaLocalPlayVideo)?.setOnClickListener {
                    // The play button flips isChecked before calling back, just as a single tap
                    // does, so the callback always sees the new state.
                    data.isChecked = !data.isChecked
                    val pos = arrayOf(childPos, parentPos)
                    onClick.invoke(itemView, CallBackData(value1 = title, data = data, listPosition = pos), ActionClick.REQUEST_LOCAL_MEDIA_TOUCH)
                }
            }else {
                itemView.findViewById<CustomTouchableView>(R.id.btnMediaLocalPlayVideo)?.toGone()
            }

            // Same two drawables as updateSelect, chosen from the item's current isChecked.
            if (data.isChecked) {
                itemView.findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.let {
                    it.background = ResourcesCompat.getDrawable(itemView.resources,
                        R.drawable.bg_select_local_media_selected, itemView.context.theme)
                }
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.let {
                    it.background = ResourcesCompat.getDrawable(itemView.resources,
                        R.drawable.bg_select_local_media_not, itemView.context.theme)
                }
            }

            // An empty path marks a see-all tile: the badge is cleared, a fixed icon replaces the
            // thumbnail, and a tap asks for SEE_ALL instead of toggling.
            if (data.path.isEmpty()) {
                itemView.findViewById<NewCusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.hideAllViews()
                itemView.findViewById<AppCompatImageView>(R.id.imMediaLocalContent)?.loadImage(R.drawable.ic_see_all_media_local, callback = {})

            }else {
                itemView.findViewById<AppCompatImageView>(R.id.imMediaLocalContent)?.loadImage(data.path, TypeImageSize.Value512.size, callback = {})
                itemView.findViewById<NewCusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.updateState(data.isChecked, data.path)
            }
            // click
            val detectorMediaLocal =
                GestureDetector(itemView.context, MyGestureDetector(onClick, data, title, childPos, parentPos))
            itemView.findViewById<AppCompatImageView>(R.id.imMediaLocalContent)?.setOnTouchListener { v, event ->
                Log.d("CusItemHolderMediaLocal:: setOnTouchListener", event)
                if (isLongClick) {
                    isLongClick = false
                    onClick.invoke(itemView, CallBackData(value1 = title, data = data), ActionClick.REQUEST_LOCAL_MEDIA_RELEASE_TOUCH)
                } else {
                    // While no long press is pending, every event is fed to the detector, which
                    // decides between tap, scroll, fling and long press.
                    detectorMediaLocal.onTouchEvent(event)
                }
                // The Boolean from performClick becomes the touch listener's return value.
                v.performClick()
            }
        }
    }

    /**
     * Changes only the background; data.isChecked and the badge are left as they are.
     */
    fun updateSelect(isSelect: Boolean) {
        if (isSelect) {
            itemView.findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.let {
                it.background = ResourcesCompat.getDrawable(itemView.resources,
                    R.drawable.bg_select_local_media_selected, itemView.context.theme)
            }
        }else {
            itemView.findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.let {
                it.background = ResourcesCompat.getDrawable(itemView.resources,
                    R.drawable.bg_select_local_media_not, itemView.context.theme)
            }
        }

    }

    fun updateMultiSelect(state: Boolean, index: Int) {
        itemView.findViewById<NewCusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.updateState(state, index)
    }

    /**
     * Returns -1 when the badge view is absent from the layout.
     */
    fun getCurrentIndex(): Int {
        return itemView.findViewById<NewCusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.currentIndex ?: -1
    }


    inner class MyGestureDetector(
        val callback: ((view: View, data: CallBackData?, action: ActionClick) -> Unit),
        val data: LocalMediaData,
        val title: String,
        val childPos: Int,
        val parentPos: Int
    ) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true claims the gesture, which the detector needs in order to go on and report
         * a tap or a long press.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            Log.d("CusItemHolderMediaLocal:: onDown", e)
            return true
        }

        override fun onShowPress(e: MotionEvent?) {
            Log.d("CusItemHolderMediaLocal:: onShowPress", e)
        }

        /**
         * Returning true marks the tap handled; an empty path asks for SEE_ALL and never changes
         * isChecked.
         */
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            if (data.path.isEmpty()) {
                callback.invoke(itemView, CallBackData(value1 = title, data = data), ActionClick.REQUEST_LOCAL_MEDIA_SEE_ALL)
            }else {
                data.isChecked = !data.isChecked
                val pos = arrayOf(childPos, parentPos)
                callback.invoke(itemView, CallBackData(value1 = title, data = data, listPosition = pos), ActionClick.REQUEST_LOCAL_MEDIA_TOUCH)
            }
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Log.d("CusItemHolderMediaLocal :: onScroll", e1)
            return true
        }

        /**
         * The flag is set before the check, so videos and see-all tiles also get a release
         * callback even though no slideshow opens for them.
         */
        override fun onLongPress(e: MotionEvent?) {
            Log.d("CusItemHolderMediaLocal :: onLongPress", e)
            isLongClick = true
            defaultHandleClickItem {
                // Only an image with a non-empty path opens the full slideshow.
                if (data.type == ConstantsValue.FileType.IMAGE.value && data.path.isNotEmpty()) {
                    callback.invoke(itemView, CallBackData(value1 = title, data = data), ActionClick.OPEN_FULL_SLIDESHOW)
                }
            }
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Flings and scrolls are only logged and reported as handled; they trigger no
            // callback.
            Log.d("CusItemHolderMediaLocal :: onFling", e1)
            return true
        }
    }
}
