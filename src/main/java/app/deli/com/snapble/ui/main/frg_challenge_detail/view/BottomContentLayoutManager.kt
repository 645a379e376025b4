/*
 * Lays out a horizontal, non-reversed row of items whose scrolling by the user is switched off.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller

class BottomContentLayoutManager(context: Context) : LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManager.HORIZONTAL, false) {

	/**
	 * Returning false makes RecyclerView ignore horizontal drags on this list.
	 */
	override fun canScrollHorizontally(): Boolean {
		return false
	}
}
