/*
 * Shows one local media cell: a thumbnail, a play button for videos, a selection background and,
 * in multi-select mode, an index badge. onBinData sets these from the LocalMediaData. It routes
 * the thumbnail's touches through a GestureDetector whose listener, MyGestureDetector, turns taps
 * and long presses into ActionClick calls on the shared callback. A tap or a play-button click
 * flips data.isChecked before reporting, so the callback sees the new state. onLongPress sets
 * isLongClick, and the touch listener clears it on the next event. updateSelect and
 * updateMultiSelect redraw selection without a rebind.
 */
package app.deli.com.snapble.ui.custom.local_media.view_holder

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
import app.deli.com.snapble.ui.custom.local_media.CusViewSelectedMediaWithIndex
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue
import com.github.dhl.linkablelog.Log

class CusItemHolderMediaLocal(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Shared by the touch listener and MyGestureDetector. onBinData never resets it, so a pending
     * value carries over when this holder is bound to another item.
     */
    var isLongClick  = false
    fun onBinData(
        data: LocalMediaData?,
        title: String,
        onClick: (View, CallBackData, ActionClick) -> Unit,
        isSingle: Boolean,
        childPos: Int,
        parentPos: Int,
    ) {
        with(itemView) {

            data?.let {
                // In single mode the badge is hidden and selection shows through the background
                // alone.
                if (!isSingle) {
                    findViewById<CusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.toVisible()
                } else {
                    findViewById<CusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.toGone()
                }

                if (data.type == ConstantsValue.FileType.VIDEO.value) {
                    findViewById<CustomTouchableView>(R.id.btnMediaLocalPlayVideo)?.toVisible()
                    // Clicking the play button toggles the item just as a thumbnail tap does, with
                    // childPos first and parentPos second in listPosition.
                    findViewById<CustomTouchableView>(R.id.btnMediaLocalPlayVideo)?.setOnClickListener {
                        data.isChecked = !data.isChecked
                        onClick(
                            this,
                            CallBackData(
                                data = data,
                                value1 = title,
                                listPosition = arrayOf(childPos, parentPos)
                            ),
                            ActionClick.REQUEST_LOCAL_MEDIA_TOUCH
                        )
                    }
                } else {
                    findViewById<CustomTouchableView>(R.id.btnMediaLocalPlayVideo)?.toGone()
                }


                // Same drawable choice as updateSelect, driven here by the item's own isChecked.
                if (data.isChecked) {
                    findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_select_local_media_selected,
                        context.theme
                    )
                } else {
                    findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_select_local_media_not,
                        context.theme
                    )
                }

                // An empty path marks the see-all tile. The badge is hidden, a fixed icon is
                // shown, and a tap reports REQUEST_LOCAL_MEDIA_SEE_ALL instead of toggling
                // selection.
                if (data.path.isEmpty()) {
                    findViewById<CusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.hideAllViews()

                    findViewById<AppCompatImageView>(R.id.imMediaLocalContent)?.loadImage(R.drawable.ic_see_all_media_local) {}

                } else {
                    findViewById<AppCompatImageView>(R.id.imMediaLocalContent)?.loadImage(
                        data.path,
                        TypeImageSize.Value512.size
                    ) {}
                    // The badge is given the path here, while updateMultiSelect later gives it a
                    // numeric index.
                    findViewById<CusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.updateState(data.isChecked, data.path)
                }


                // A new detector is built on each bind so that its listener captures this bind's
                // data, title and positions. The touch listener set below replaces the one from
                // any earlier bind.
                val detector =
                    GestureDetector(context, MyGestureDetector(onClick, data, title, childPos, parentPos))

                // The first touch after a long press reports the release instead of reaching the detector
                findViewById<AppCompatImageView>(R.id.imMediaLocalContent)?.setOnTouchListener { v, event ->
                    Log.d("CusItemHolderMediaLocal:: setOnTouchListener", event)
                    if (isLongClick) {
                        isLongClick = false
                        onClick(
                            this,
                            CallBackData(data =  data , value1 =  title),
                            ActionClick.REQUEST_LOCAL_MEDIA_RELEASE_TOUCH
                        )
                    } else {
                        detector.onTouchEvent(event)
                    }
                    // The lambda returns whatever performClick returns, not the detector's result.
                    v.performClick()

                }

            }

        }
    }

    /**
     * Lets the group holder restyle a visible cell without rebinding. It does not change
     * data.isChecked.
     */
    fun updateSelect(isSelect: Boolean) {
        with(itemView) {
            if (isSelect) {
                findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_select_local_media_selected,
                    context.theme
                )
            } else {
                findViewById<ConstraintLayout>(R.id.itemLocalMedia)?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_select_local_media_not,
                    context.theme
                )
            }
        }
    }

    /**
     * Passes an index to the badge, unlike the path used at bind time.
     */
    fun updateMultiSelect(state: Boolean, index: Int) {
        with(itemView) {
            findViewById<CusViewSelectedMediaWithIndex>(R.id.vMediaLocalSelectedMediaWithIndex)?.updateState(state, index)
        }
    }

    inner class MyGestureDetector(
        val callback: (View, CallBackData, ActionClick) -> Unit,
        val data : LocalMediaData,
        val title: String,
        val childPos: Int,
        val parentPos: Int
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Only logs. The touch listener ignores the detector's return value, so returning true
         * here does not decide which events reach the view.
         */
        override fun onDown(e: MotionEvent): Boolean {
            Log.d("CusItemHolderMediaLocal:: onDown", e)
            return true
        }

        override fun onShowPress(e: MotionEvent) {
            Log.d("CusItemHolderMediaLocal:: onShowPress", e)
        }

        /**
         * Example: tapping an unselected image with childPos 4 in group 1 sets isChecked to true.
         * It then reports REQUEST_LOCAL_MEDIA_TOUCH with listPosition [4, 1].
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (data.path.isEmpty()) {
                callback(
                    itemView,
                    CallBackData(data =  data , value1 =  title),
                    ActionClick.REQUEST_LOCAL_MEDIA_SEE_ALL
                )
            } else {
                data.isChecked = !data.isChecked
                callback(
                    itemView,
                    CallBackData(
                        data = data,
                        value1 = title,
                        listPosition = arrayOf(childPos, parentPos)
                    ),
                    ActionClick.REQUEST_LOCAL_MEDIA_TOUCH
                )
            }

            return true
        }

        /**
         * Scrolls and flings are only logged and report nothing to the callback.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Log.d("CusItemHolderMediaLocal :: onScroll", e1)
            return true
        }

        /**
         * The flag is set on every long press, even when no slideshow opens, so the next touch
         * event reports REQUEST_LOCAL_MEDIA_RELEASE_TOUCH.
         */
        override fun onLongPress(e: MotionEvent) {
            Log.d("CusItemHolderMediaLocal :: onLongPress", e)
            isLongClick = true
            defaultHandleClickItem {
                // Only images with a non-empty path ask for the slideshow. Videos and the see-all
                // tile send nothing.
                if (data.type == ConstantsValue.FileType.IMAGE.value && data.path.isNotEmpty()) {
                    callback(
                        itemView,
                        CallBackData(data =  data , value1 =  title),
                        ActionClick.OPEN_FULL_SLIDESHOW
                    )
                }
            }
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            Log.d("CusItemHolderMediaLocal :: onFling", e1)
            return true
        }

    }

}
