/*
 * Shows the header row above a list of miss entries, in one of two modes chosen by the caller on
 * each bind. In search mode it shows the search key inside a formatted string, aligned to the
 * start, with a clear icon whose tap sends a clear-search request through the supplied callback.
 * Otherwise it shows a centered title with a divider line. Each branch sets the visibility of both
 * views, so a recycled header does not keep the other mode's layout.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder.miss_event

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.tab_header.DynamicEventMenuTab
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import java.util.Locale

class ItemMissEventTitle(
    view: View,
    val onClick: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter.CoreViewHolder(view) {

    /**
     * isSearch is nullable and only an explicit true picks search mode, so null acts like false;
     * searchKey is used as the search text in search mode and as a custom title otherwise.
     */
    fun onBindView(isSearch: Boolean? = false, searchKey: String? = "") {
        when (isSearch) {
            true -> {
                itemView.findViewById<View>(R.id.vTitleLine).toGone()
                itemView.findViewById<ViewIconTouch>(R.id.icMissSearchClear).toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvMissItemTitle).textAlignment =
                    View.TEXT_ALIGNMENT_VIEW_START
                itemView.findViewById<AppCompatTextView>(R.id.tvMissItemTitle).text = String.format(
                    Locale.getDefault(),
                    itemView.resources.getString(R.string.lb_miss_title_search),
                    searchKey
                )
                // The listener is set again on every search-mode bind. A tap passes the voting
                // tab's type as value1 with REQUEST_CLEAR_SEARCH, so the receiver knows which
                // tab's search to clear.
                itemView.findViewById<ViewIconTouch>(R.id.icMissSearchClear)
                    .setOnClickListener {
                        onClick.invoke(
                            itemView,
                            CallBackData(value1 = DynamicEventMenuTab.TypeVotingTab.type),
                            ActionClick.REQUEST_CLEAR_SEARCH
                        )
                    }
            }
            else -> {
                // A null or blank key, such as the default "", falls back to the list title
                // string; otherwise the key is shown as the title.
                itemView.findViewById<AppCompatTextView>(R.id.tvMissItemTitle).text =
                    if (searchKey.isNullOrBlank()) itemView.resources.getString(R.string.lb_miss_title_list) else searchKey
                itemView.findViewById<AppCompatTextView>(R.id.tvMissItemTitle).textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                itemView.findViewById<View>(R.id.vTitleLine).toVisible()
                itemView.findViewById<ViewIconTouch>(R.id.icMissSearchClear).toGone()
            }
        }
    }
}
