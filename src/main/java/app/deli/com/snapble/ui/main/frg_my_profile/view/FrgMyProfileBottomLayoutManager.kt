package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * in [FrgMyProfile] RecyclerView does not scroll horizontally.
 */
class FrgMyProfileBottomLayoutManager(context: Context): LinearLayoutManager(context, HORIZONTAL, true) {
    /**
     * Blocks scroll gestures only; scrollToPosition still changes the shown item.
     */
    override fun canScrollHorizontally(): Boolean = false
}
