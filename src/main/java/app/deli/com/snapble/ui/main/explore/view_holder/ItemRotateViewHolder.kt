/*
 * Shows one explore row whose text cycles through a list of entries every 3 seconds, with an icon
 * picked by object type. bindRotateData stops any running cycle, sets the icon and calls
 * autoRotate. autoRotate writes the title and first entry, then posts a tick on the shared
 * handler. Each tick calls flipText to advance pos and re-point the row's click listener, then
 * calls autoRotate to post the next tick. The attach listener pauses the cycle on detach and
 * resumes it from the current pos on reattach.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore.ChildRotateData
import app.deli.com.snapble.data.network.response.explore.RotateData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.custom.CustomIconExplore
import app.deli.com.snapble.ui.main.explore.custom.TypeIconExplore
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData

class ItemRotateViewHolder constructor(view: View) : BaseListRotateViewHolder(view) {

    /**
     * Index of the entry currently shown; it is kept across ticks and reset to 0 on each binding.
     */
    internal var pos = 0
    /**
     * Restarts the current rotation when the row is attached again; null when nothing rotates.
     */
    private var resume: (() -> Unit)? = null
    /**
     * Every tick goes through this one handler, so removeCallbacksAndMessages(null) on it stops
     * the whole rotation at once.
     */
    private var handler: Handler = Handler()
    /**
     * Loaded once and reused by every flip; flipText replaces its listener each time, so only the
     * latest listener runs.
     */
    private val animFlip: Animation = AnimationUtils.loadAnimation(view.context, R.anim.anim_flip_text)

    init {
        // Without the detach step, ticks would keep posting for a row that is off screen; resume
        // restarts ticks without resetting pos.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                resume?.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {
                this@ItemRotateViewHolder.handler.removeCallbacksAndMessages(null)
            }
        })
    }

    override fun bindRotateData(objId: Int, data: RotateData, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        // Cancelling and resetting first keeps a recycled holder from flipping through the
        // previous item's list or starting mid-list.
        handler.removeCallbacksAndMessages(null)
        resume = null
        pos = 0
        itemView.apply {
            // Only the icon differs per branch; a null list skips autoRotate, so resume stays null
            // and nothing rotates after reattach.
            when (objId) {
                ObjectTypeExploreData.EVENT.objectId -> {
                    changeIcon(TypeIconExplore.IcEventOff.type, R.color.cl50)
                    data.list?.let { autoRotate(objId, data.title, it, onClickItemWithCallback) }
                }
                ObjectTypeExploreData.CHALLENGE.objectId -> {
                    changeIcon(TypeIconExplore.IcChallengeOff.type, R.color.cl50)
                    data.list?.let { autoRotate(objId, data.title, it, onClickItemWithCallback) }
                }
                ObjectTypeExploreData.PROMOTION.objectId -> {
                    changeIcon(TypeIconExplore.IcPromotionOff.type, R.color.cl50)
                    data.list?.let { autoRotate(objId, data.title, it, onClickItemWithCallback) }
                }
                ObjectTypeExploreData.NEARBY.objectId -> {
                    changeIcon(TypeIconExplore.IcNearbyOff.type, R.color.cl50)
                    data.list?.let { autoRotate(objId, data.title, it, onClickItemWithCallback) }
                }
                else -> {
                    changeIcon(TypeIconExplore.IcMerchantOff.type, R.color.cl50)
                    data.list?.let { autoRotate(objId, data.title, it, onClickItemWithCallback) }
                }
            }
        }
    }

    private fun detectActionClick(objId: Int): ActionClick {
        return when (objId) {
            ObjectTypeExploreData.EVENT.objectId -> ActionClick.ACTION_OPEN_INFO_EVENT
            ObjectTypeExploreData.CHALLENGE.objectId -> ActionClick.ACTION_OPEN_CHALLENGE_DETAIL
            ObjectTypeExploreData.PROMOTION.objectId -> ActionClick.ACTION_OPEN_PROMOTION_DETAIL
            // NEARBY opens the same action as EVENT; any id not listed here opens the partner.
            ObjectTypeExploreData.NEARBY.objectId -> ActionClick.ACTION_OPEN_INFO_EVENT
            else -> ActionClick.ACTION_OPEN_PARTNER
        }
    }

    private fun autoRotate(objId: Int, title: String?, rotate: List<ChildRotateData>, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        // An empty list returns before resume is set, so the row stays static even after reattach.
        if (rotate.isEmpty()) return
        resume = { autoRotate(objId, title, rotate, onClickItemWithCallback) }
        itemView?.apply {
            // pos is 0 on a fresh binding and right after a wrap, so the title, first entry and
            // its click are written here without animation.
            if (pos == 0) {
                findViewById<AppCompatTextView>(R.id.tvRotate)?.text = title + ": "
                findViewById<AppCompatTextView>(R.id.tvFlip)?.text = rotate[0].name

                val click = detectActionClick(objId)
                itemView.setOnClickListener { onClickItemWithCallback.invoke(itemView, CallBackData(rotate[0].uuid), click) }
            }
            // Flip to the next entry every 3 seconds, rescheduling itself each time
            this@ItemRotateViewHolder.handler.removeCallbacksAndMessages(null)
            // Example with entries A, B, C: at 3 s pos goes 0→1 and B flips in, at 6 s 1→2 and C
            // flips in, at 9 s pos wraps to 0 and the next autoRotate call rewrites A at once.
            this@ItemRotateViewHolder.handler.postDelayed({
                flipText(objId, title, rotate, onClickItemWithCallback)
                autoRotate(objId, title, rotate, onClickItemWithCallback)
            }, 3000)
        }
    }

    private fun flipText(objId: Int, title: String?, rotate: List<ChildRotateData>, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            animFlip.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(p0: Animation?) {}
                // Reads pos when the animation ends, after pos++ has run, so the new entry appears
                // once the flip finishes.
                override fun onAnimationEnd(p0: Animation?) {
                    findViewById<AppCompatTextView>(R.id.tvFlip)?.text = rotate[pos].name
                }
            })
            // A one-entry list always takes the false branch, so its text never changes.
            when (pos < rotate.size - 1) {
                true -> {
                    pos++
                    findViewById<AppCompatTextView>(R.id.tvFlip)?.startAnimation(animFlip)
                }
                // At the last entry the text is set without animation and pos returns to 0; the
                // following autoRotate call then shows entry 0.
                false -> {
                    findViewById<AppCompatTextView>(R.id.tvRotate)?.text = title + ": "
                    findViewById<AppCompatTextView>(R.id.tvFlip)?.text = rotate[pos].name
                    pos = 0
                }
            }
            // The listener is replaced after pos changes, so a tap opens the entry at the new pos.
            val click = detectActionClick(objId)
            val current = rotate[pos]
            itemView.setOnClickListener { onClickItemWithCallback.invoke(itemView, CallBackData(current.uuid), click) }
        }
    }

    /**
     * Both calls update the single icRotate view; if the layout lacks it, the safe calls skip the
     * update.
     */
    private fun changeIcon(type: Int, color: Int) {
        itemView?.apply {
            findViewById<CustomIconExplore>(R.id.icRotate)?.changeTypeIcon(type)
            findViewById<CustomIconExplore>(R.id.icRotate)?.setColorIcon(color)
        }
    }

}
