/*
 * A selectable slot for a miss that shows a crown and text colour for its rank and a layout for
 * its status. Rank and status come from XML attributes at creation. changeMissStatus redraws the
 * slot from the status and from whether a MissEventObj is held. clear and
 * updateStateWhenOtherCancel reset the slot through changeMissStatus. setMissEventData only stores
 * the miss, so a later changeMissStatus call is needed before its image appears.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.miss_event

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.view_custom_item_miss_selection.view.*

class CusMissSelection(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    // Overwritten in init by the attribute value, with UnSelect as the fallback.
    var status: Int = StateSelect.UnSelect.state
    // The Gold initializer does not last: init falls back to Default when the attribute is
    // missing.
    var rank: Int = StateRank.Gold.state
    var miss: MissEventObj? = null

    init {
        inflate(context, R.layout.view_custom_item_miss_selection, this)
        // getInteger reads by index, so 0 and 1 rely on the order of attributes in the
        // CustomMissSelection styleable.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomMissSelection, 0, 0).apply {
            rank = getInteger(0, StateRank.Default.state)
            status = getInteger(1, StateSelect.UnSelect.state)
            // changeMissStatus applies the rank again, so the ranking is drawn twice during init.
            changeMissRanking(rank)
            changeMissStatus(status)
            // The TypedArray is recycled only after both values are read.
            recycle()
        }
        initView()
    }


    private fun initView() {}

    // miss is cleared first so that changeMissStatus takes the empty-slot branch and applies the
    // given state.
    fun clear(state: Int) {
        miss = null
        status = state
        changeMissStatus(state)
    }

    // Stores the miss without redrawing.
    fun setMissEventData(miss: MissEventObj) {
        this.miss = miss
    }


    // Gold, Silver and Bronze each set a crown image and a text colour. Any other value hides the
    // crown and uses the secondary text colour.
    fun changeMissRanking(ranking: Int) {
        if (ranking == StateRank.Gold.state) {
            imgMissSelectCrown?.setImageResource(R.drawable.ic_miss_crown_gold)
            tvMissSelectStatus?.setTextColor(ContextCompat.getColor(context, R.color.cl_gold))
        } else if (ranking == StateRank.Silver.state) {
            imgMissSelectCrown?.setImageResource(R.drawable.ic_miss_crown_silver)
            tvMissSelectStatus?.setTextColor(ContextCompat.getColor(context, R.color.cl_silver))
        } else if (ranking == StateRank.Bronze.state) {
            imgMissSelectCrown?.setImageResource(R.drawable.ic_miss_crown_copper)
            tvMissSelectStatus?.setTextColor(ContextCompat.getColor(context, R.color.cl_bronze))
        } else {
            imgMissSelectCrown?.toGone()
            tvMissSelectStatus?.setTextColor(ContextCompat.getColor(context, R.color.second_text_color))
        }
    }

    // A slot holding a miss is always shown as selected (or done); an empty slot follows the given state
    fun changeMissStatus(state: Int) {
        // Applying the rank first restores the rank crown after an earlier Disable swapped in the
        // disabled one.
        changeMissRanking(rank)
        miss?.let {
            status = StateSelect.Selected.state
            imgMissSelectContent?.loadImage(it.showImg) {}
            imgMissSelectContent?.toVisible()
            tvMissSelectStatus?.toInvisible()
            icMissSelectRemove?.toVisible()
            // Done on a filled slot keeps the image but hides the label and remove icon, and stops
            // clicks.
            if (state == StateSelect.Done.state) {
                status = state
                isClickable = false
                tvMissSelectStatus?.toGone()
                icMissSelectRemove?.toGone()
                imgMissSelectContent?.toVisible()
            }
            // Leaves the function so that a held miss never reaches the empty-slot handling below.
            return
        } ?: run<Unit> {
            imgMissSelectContent?.toGone()
            status = state
            if (state == StateSelect.Done.state) {
                isClickable = false
                tvMissSelectStatus?.toGone()
                icMissSelectRemove?.toGone()
                imgMissSelectContent?.toVisible()
            } else if (state == StateSelect.Selecting.state) {
                isClickable = true
                tvMissSelectStatus?.text = resources.getString(R.string.lb_text_choosing)
                tvMissSelectStatus.toVisible()
                imgMissSelectContent?.toGone()
                icMissSelectRemove?.toGone()
            } else if (state == StateSelect.Selected.state) {
                isClickable = true
                tvMissSelectStatus?.toGone()
                icMissSelectRemove?.toVisible()
                imgMissSelectContent?.toVisible()
            } else if (state == StateSelect.Disable.state) {
                isClickable = false
                if (miss == null) {
                    tvMissSelectStatus?.toInvisible()
                    icMissSelectRemove?.toGone()
                    imgMissSelectContent?.toGone()
                    imgMissSelectCrown?.setImageResource(R.drawable.ic_miss_crown_disable)
                }
            } else {
                tvMissSelectStatus?.text = resources.getString(R.string.lb_text_choose)
                isClickable = true
                icMissSelectRemove?.toGone()
                imgMissSelectContent?.toGone()
                tvMissSelectStatus?.toVisible()
            }
        }
    }

    // A slot holding a miss returns to Selected, and an empty slot returns to UnSelect, whatever
    // its status was before.
    fun updateStateWhenOtherCancel() {
        if (miss == null) {
            changeMissStatus(StateSelect.UnSelect.state)
        } else {
            changeMissStatus(StateSelect.Selected.state)
        }
    }

    // Only passes the click to the callback; clearing the slot is left to the caller, for example
    // through clear.
    fun onClearClick(callback: () -> Unit) {
        icMissSelectRemove?.setOnClickListener { callback() }
    }
}
