/*
 * Lays items out in one horizontal, non-reversed row but reports that it cannot scroll
 * horizontally.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class BottomContentLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
