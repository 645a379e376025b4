/*
 * A two-label tab switcher whose captions come from an XML attribute read once at inflation. Its
 * selection styling changes only when a tab with a defined listener is tapped. Each define method
 * wires one label to update the highlight first and then run the caller's callback.
 * invokeClickTab0 replays a tap on the first label.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.util.toGone

import kotlinx.android.synthetic.main.layout_item_custom_tab.view.*

class CustomMenuTab(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    // Index of the highlighted tab; init never applies any styling, so until the first tap the
    // look comes from the layout itself.
    private var selectedIndex: Int = 0
    init {
        FrameLayout.inflate(context, R.layout.layout_item_custom_tab, this)

        val mainType: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomMenuTab, 0, 0)

        // Reads the attribute at styleable index 0, with a default of 0. A value of 1 gives the
        // list/map captions, 2 gives following/followers, 3 gives the request-follow pair, and 0
        // or any other value gives the mission captions.
        when(mainType.getInteger(0, 0)) {
            3 -> {
                defaultMenuTabRequestFollow()
            }
            2 -> {
                defaultMenuTabFollow()
            }
            1 -> {
                defaultMenuTabMap()
            }
            else -> {
                defaultMenuTabMission()
            }
        }
        // The TypedArray must be recycled after its last read, and no reads follow this line.
        mainType.recycle()
    }

    // Has an effect only after defineClickMenuTab0 has set a listener on lbTab1.
    fun invokeClickTab0() { lbTab1.performClick() }

    fun defineClickMenuTab0(callback: () -> Unit) {
        lbTab1?.setOnClickListener {
            refreshSelectedMenuTab(0)
            callback()
        }
    }
    fun defineClickMenuTab1(callback: () -> Unit) {
        lbTab2?.setOnClickListener {
            refreshSelectedMenuTab(1)
            callback()
        }
    }


    // Any index other than 0 or 1 is stored but changes no colours or backgrounds.
    private fun refreshSelectedMenuTab(index: Int) {
        selectedIndex = index
        when(selectedIndex) {
            0 -> {
                lbTab1?.setBackgroundResource(R.drawable.bg_round_corner_tab)
                lbTab1?.setTextColor(ContextCompat.getColor(context, R.color.cl6))
                lbTab2?.setBackgroundColor(Color.TRANSPARENT)
                lbTab2?.setTextColor(ContextCompat.getColor(context, R.color.cl8))
            }
            1 -> {
                lbTab2?.setBackgroundResource(R.drawable.bg_round_corner_tab)
                lbTab2?.setTextColor(ContextCompat.getColor(context, R.color.cl6))
                lbTab1?.setBackgroundColor(Color.TRANSPARENT)
                lbTab1?.setTextColor(ContextCompat.getColor(context, R.color.cl8))
            }
        }
    }

    private fun defaultMenuTabRequestFollow() {
        lbTab1?.text = resources.getString(R.string.lb_title_tab_your_request_follow)
        lbTab2?.text = resources.getString(R.string.lb_title_tab_request_follow)
    }

    private fun defaultMenuTabFollow() {
        lbTab1?.text = resources.getString(R.string.lb_profile_following)
        lbTab2?.text = resources.getString(R.string.lb_profile_followers)
    }

    private fun defaultMenuTabMap() {
        lbTab1?.text = resources.getString(R.string.lb_list)
        lbTab2?.text = resources.getString(R.string.lb_map)
    }

    private fun defaultMenuTabMission() {
        lbTab2?.text = resources.getString(R.string.lb_mission_special)
        lbTab1?.text = resources.getString(R.string.lb_daily_mission)
    }

    override fun hideAllViews() {
        lbTab1?.toGone()
        lbTab2?.toGone()
    }
}
