/*
 * Runs a bottom bar with three rank slots (gold, silver, copper) and one submit button for voting
 * on misses. Tapping an empty slot stores its rank in missRank, marks that slot Selecting,
 * disables the other two, turns the button into Cancel and fires ACTION_MISS_VOTE.
 * updateSelectedMiss(miss) then puts the miss into the slot that missRank names and resets
 * missRank. Tapping a slot that holds a miss fires ACTION_MISS_VOTE_CLEAR. The button becomes
 * Submit only once all three slots hold a miss; submitting marks every slot Done, and
 * updateAllDone then hides the button and narrows the slots.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.miss_event

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomButtonChild
import app.deli.com.snapble.ui.main.explore_event_detail.custom.StateSubmitPlayer
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.MissEventObj
import app.deli.com.snapble.ui.main.explore_event_detail.data.miss_event_data.StateRank
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * Every slot and button lookup goes through findViewById on each call, so the layout must contain
 * all four ids or the non-null lookups throw.
 */
class CustomMissEventBottomBar : FrameLayout, View.OnClickListener {
    /**
     * Holds the one callback set by setListener; every call uses ?.invoke, so events raised before
     * setListener are dropped.
     */
    private var outListener: ((View, CallBackData, ActionClick) -> Unit)? = null
    /**
     * Holds the rank of the pick waiting for a miss, or Default when none is pending; the click
     * handlers and updateSelectedMiss read and write it.
     */
    var missRank = StateRank.Default.state

    constructor (context: Context) : super(context) {
        // Inflation must come before initView, because initView looks up the inflated children.
        inflate(context, R.layout.custom_bottom_bar_miss_event, this)
        initView()
        missRank = StateRank.Default.state
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_bottom_bar_miss_event, this)
        initView()
        missRank = StateRank.Default.state
    }

    private fun initView() {
        // The slots send their clicks through onClick on this view, while the submit button uses
        // its own lambda.
        findViewById<CusMissSelection?>(R.id.csMissGold)?.setOnClickListener(this)
        findViewById<CusMissSelection?>(R.id.csMissSilver)?.setOnClickListener(this)
        findViewById<CusMissSelection?>(R.id.csMissCopper)?.setOnClickListener(this)
        findViewById<CustomButtonChild?>(R.id.btnMissEventSubmit)?.setOnClickListener { onSubmit() }

        // The button starts disabled because no slot holds a miss yet.
        findViewById<CustomButtonChild?>(R.id.btnMissEventSubmit)?.apply {
            setCurrentStateButton(StateSubmitPlayer.Disable.state)
            toVisible()
        }
    }

    fun setListener(onClick: (View, CallBackData, ActionClick) -> Unit) {
        this.outListener = onClick
    }

    override fun onClick(v: View?) {
        // Clicks from any view other than the three slots fall through the when and do nothing.
        if (v == null) return

        when (v.id) {
            R.id.csMissGold -> onGoldClick()
            R.id.csMissSilver -> onSilverClick()
            R.id.csMissCopper -> onCopperClick()
        }
    }

    private fun onGoldClick() {
        // Only an UnSelect slot starts a new pick; a slot in any other state goes to the clear
        // branch.
        if (findViewById<CusMissSelection>(R.id.csMissGold).status == StateSelect.UnSelect.state) {
            missRank = StateRank.Gold.state

            findViewById<CusMissSelection>(R.id.csMissGold)
                .changeMissStatus(StateSelect.Selecting.state)
            findViewById<CusMissSelection>(R.id.csMissSilver)
                .changeMissStatus(StateSelect.Disable.state)
            findViewById<CusMissSelection>(R.id.csMissCopper)
                .changeMissStatus(StateSelect.Disable.state)

            findViewById<CustomButtonChild>(R.id.btnMissEventSubmit)
                .setCurrentStateButton(StateSubmitPlayer.Cancel.state)

            // Sends empty data, since the miss for this rank is supplied later through
            // updateSelectedMiss.
            outListener?.invoke(this, CallBackData(), ActionClick.ACTION_MISS_VOTE)

        } else if (findViewById<CusMissSelection>(R.id.csMissGold).miss != null) {
            // The apply sets the rank of the slot's own miss object to Default before sending it
            // with the clear action.
            outListener?.invoke(this, CallBackData(
                data = findViewById<CusMissSelection>(R.id.csMissGold).miss?.apply {
                    rank = StateRank.Default.state
                }
            ), ActionClick.ACTION_MISS_VOTE_CLEAR)
            // If another pick is still pending, the cleared slot goes to Disable to match the
            // other slots; otherwise it returns to UnSelect and the button state is recomputed.
            if (missRank != StateRank.Default.state) {
                findViewById<CusMissSelection>(R.id.csMissGold)
                    .clear(StateSelect.Disable.state)
            } else {
                findViewById<CusMissSelection>(R.id.csMissGold)
                    .clear(StateSelect.UnSelect.state)
                updateSubmit()
            }
        }
    }

    /**
     * Follows the same flow as onGoldClick, with silver as the picked slot.
     */
    private fun onSilverClick() {
        if (findViewById<CusMissSelection>(R.id.csMissSilver).status == StateSelect.UnSelect.state) {
            missRank = StateRank.Silver.state

            findViewById<CusMissSelection>(R.id.csMissSilver)
                .changeMissStatus(StateSelect.Selecting.state)

            findViewById<CusMissSelection>(R.id.csMissGold)
                .changeMissStatus(StateSelect.Disable.state)
            findViewById<CusMissSelection>(R.id.csMissCopper)
                .changeMissStatus(StateSelect.Disable.state)

            findViewById<CustomButtonChild>(R.id.btnMissEventSubmit)
                .setCurrentStateButton(StateSubmitPlayer.Cancel.state)

            outListener?.invoke(this, CallBackData(), ActionClick.ACTION_MISS_VOTE)
        } else if (findViewById<CusMissSelection>(R.id.csMissSilver).miss != null) {
            outListener?.invoke(this, CallBackData(
                data = findViewById<CusMissSelection>(R.id.csMissSilver).miss?.apply {
                    rank = StateRank.Default.state
                }
            ), ActionClick.ACTION_MISS_VOTE_CLEAR)
            if (missRank != StateRank.Default.state) {
                findViewById<CusMissSelection>(R.id.csMissSilver)
                    .clear(StateSelect.Disable.state)
            } else {
                findViewById<CusMissSelection>(R.id.csMissSilver)
                    .clear(StateSelect.UnSelect.state)
                updateSubmit()
            }
        }
    }

    /**
     * Follows the same flow as onGoldClick; the copper slot maps to StateRank.Bronze.
     */
    private fun onCopperClick() {
        if (findViewById<CusMissSelection>(R.id.csMissCopper).status == StateSelect.UnSelect.state) {
            missRank = StateRank.Bronze.state

            findViewById<CusMissSelection>(R.id.csMissCopper)
                .changeMissStatus(StateSelect.Selecting.state)
            findViewById<CusMissSelection>(R.id.csMissSilver)
                .changeMissStatus(StateSelect.Disable.state)
            findViewById<CusMissSelection>(R.id.csMissGold)
                .changeMissStatus(StateSelect.Disable.state)

            findViewById<CustomButtonChild>(R.id.btnMissEventSubmit)
                .setCurrentStateButton(StateSubmitPlayer.Cancel.state)


            outListener?.invoke(this, CallBackData(), ActionClick.ACTION_MISS_VOTE)
        } else if (findViewById<CusMissSelection>(R.id.csMissCopper).miss != null) {
            outListener?.invoke(this, CallBackData(
                data = findViewById<CusMissSelection>(R.id.csMissCopper).miss?.apply {
                    rank = StateRank.Default.state
                }
            ), ActionClick.ACTION_MISS_VOTE_CLEAR)
            if (missRank != StateRank.Default.state) {
                findViewById<CusMissSelection>(R.id.csMissCopper)
                    .clear(StateSelect.Disable.state)
            } else {
                findViewById<CusMissSelection>(R.id.csMissCopper)
                    .clear(StateSelect.UnSelect.state)
                updateSubmit()
            }
        }
    }

    /**
     * Acts by the button's current state: Cancel drops the pending pick, Submit finalises all
     * slots, and Disable does nothing.
     */
    private fun onSubmit() {
        if (findViewById<CustomButtonChild?>(R.id.btnMissEventSubmit)?.state == StateSubmitPlayer.Cancel.state) {
            missRank = StateRank.Default.state
            // Each slot restores itself through updateStateWhenOtherCancel before the button state
            // is recomputed from canSubmit.
            findViewById<CusMissSelection>(R.id.csMissGold).updateStateWhenOtherCancel()
            findViewById<CusMissSelection>(R.id.csMissSilver).updateStateWhenOtherCancel()
            findViewById<CusMissSelection>(R.id.csMissCopper).updateStateWhenOtherCancel()
            updateSubmit()

            outListener?.invoke(this, CallBackData(), ActionClick.ACTION_MISS_VOTE_CANCEL)
        } else if (findViewById<CustomButtonChild?>(R.id.btnMissEventSubmit)?.state == StateSubmitPlayer.Submit.state) {
            // All three slots become Done, which is the condition updateAllDone checks before it
            // hides the button.
            findViewById<CusMissSelection>(R.id.csMissGold).changeMissStatus(StateSelect.Done.state)
            findViewById<CusMissSelection>(R.id.csMissSilver).changeMissStatus(StateSelect.Done.state)
            findViewById<CusMissSelection>(R.id.csMissCopper).changeMissStatus(StateSelect.Done.state)

            updateAllDone()
        }
    }

    /**
     * Fills the slot named by missRank, marks it Selected and resets the other two to UnSelect.
     * For example, after a silver tap, a call with miss M puts M in silver, and the button turns
     * to Submit only if gold and copper already hold misses. If missRank is Default, no slot
     * changes, but updateSubmit still runs.
     */
    fun updateSelectedMiss(miss: MissEventObj) {
        if (missRank == StateRank.Gold.state) {
            findViewById<CusMissSelection>(R.id.csMissGold).setMissEventData(miss)

            findViewById<CusMissSelection>(R.id.csMissGold)
                .changeMissStatus(StateSelect.Selected.state)
            findViewById<CusMissSelection>(R.id.csMissSilver)
                .changeMissStatus(StateSelect.UnSelect.state)
            findViewById<CusMissSelection>(R.id.csMissCopper)
                .changeMissStatus(StateSelect.UnSelect.state)
        } else if (missRank == StateRank.Silver.state) {
            findViewById<CusMissSelection>(R.id.csMissSilver).setMissEventData(miss)

            findViewById<CusMissSelection>(R.id.csMissGold)
                .changeMissStatus(StateSelect.UnSelect.state)
            findViewById<CusMissSelection>(R.id.csMissSilver)
                .changeMissStatus(StateSelect.Selected.state)
            findViewById<CusMissSelection>(R.id.csMissCopper)
                .changeMissStatus(StateSelect.UnSelect.state)
        } else if (missRank == StateRank.Bronze.state) {
            findViewById<CusMissSelection>(R.id.csMissCopper).setMissEventData(miss)

            findViewById<CusMissSelection>(R.id.csMissGold)
                .changeMissStatus(StateSelect.UnSelect.state)
            findViewById<CusMissSelection>(R.id.csMissSilver)
                .changeMissStatus(StateSelect.UnSelect.state)
            findViewById<CusMissSelection>(R.id.csMissCopper)
                .changeMissStatus(StateSelect.Selected.state)
        }

        updateSubmit()

        // Resetting the rank here means a second call without a new tap changes no slot.
        missRank = StateRank.Default.state
    }

    /**
     * Puts a miss straight into the slot for the given rank and marks it Done. It does not read or
     * change missRank, the other slots or the button, and a rank matching no case is ignored.
     */
    fun updateSelectedMiss(miss: MissEventObj, ranks: Int) {
        when {
            ranks == StateRank.Gold.state -> {
                findViewById<CusMissSelection>(R.id.csMissGold).setMissEventData(miss)
                findViewById<CusMissSelection>(R.id.csMissGold)
                    .changeMissStatus(StateSelect.Done.state)
            }
            ranks == StateRank.Silver.state -> {
                findViewById<CusMissSelection>(R.id.csMissSilver).setMissEventData(miss)
                findViewById<CusMissSelection>(R.id.csMissSilver)
                    .changeMissStatus(StateSelect.Done.state)
            }
            ranks == StateRank.Bronze.state -> {
                findViewById<CusMissSelection>(R.id.csMissCopper).setMissEventData(miss)
                findViewById<CusMissSelection>(R.id.csMissCopper)
                    .changeMissStatus(StateSelect.Done.state)
            }
        }
    }

    /**
     * Does anything only when all three slots are Done; it then hides the button and sets each
     * slot's width to 25% of the container.
     */
    fun updateAllDone() {
        if (findViewById<CusMissSelection>(R.id.csMissGold).status == StateSelect.Done.state
            && findViewById<CusMissSelection>(R.id.csMissSilver).status == StateSelect.Done.state
            && findViewById<CusMissSelection>(R.id.csMissCopper).status == StateSelect.Done.state) {
            findViewById<CustomButtonChild>(R.id.btnMissEventSubmit).toGone()

            // The set copies the container's current constraints, changes only the three widths
            // and writes the result back.
            ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(R.id.contMissSelection))

                constrainPercentWidth(R.id.csMissGold, 0.25f)
                constrainPercentWidth(R.id.csMissSilver, 0.25f)
                constrainPercentWidth(R.id.csMissCopper, 0.25f)

                applyTo(findViewById(R.id.contMissSelection))
            }
        }
    }

    fun cancelSelect() {

    }

    /**
     * Overwrites any state, including Cancel, with Submit or Disable based on canSubmit.
     */
    fun updateSubmit() {
        if (canSubmit()) {
            findViewById<CustomButtonChild>(R.id.btnMissEventSubmit)
                .setCurrentStateButton(StateSubmitPlayer.Submit.state)
        } else {
            findViewById<CustomButtonChild>(R.id.btnMissEventSubmit)
                .setCurrentStateButton(StateSubmitPlayer.Disable.state)
        }
    }

    /**
     * Returns true only when all three slots hold a miss; a missing slot view makes the safe call
     * yield null, which counts as false.
     */
    fun canSubmit(): Boolean {
        return findViewById<CusMissSelection?>(R.id.csMissGold)?.miss != null
                && findViewById<CusMissSelection?>(R.id.csMissSilver)?.miss != null
                && findViewById<CusMissSelection?>(R.id.csMissCopper)?.miss != null
    }
}
