/*
 * Binds one row of the personal-home search list. The row shows an icon that marks it as a
 * suggestion or a recent search, shows the result text, and has a tap handler that reports that
 * text and the row kind back to the adapter's callback.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData

class ItemListSearchPersonalHomeViewHolder(view: View) : BasePersonalHomeSearchViewHolder(view) {
    override fun bindData(data: PersonalHomeSearchData, isOnSearchingData: Boolean, onClickItemWithCallback: ((view: View, data: CallBackData, actionType: ActionClick) -> Unit)) {
        // True selects the suggestion icon and false selects the recent-search icon. Both branches
        // set an icon, so a recycled row never keeps a stale one.
        if (isOnSearchingData) {
            itemView.findViewById<CustomTouchableView?>(R.id.imvRecentSearch)?.changeChildIcon(type = TypeCustomTouchableView.IcSuggestionSearch.type)
        } else {
            itemView.findViewById<CustomTouchableView?>(R.id.imvRecentSearch)?.changeChildIcon(type = TypeCustomTouchableView.IcRecent.type)
        }

        itemView.findViewById<AppCompatTextView?>(R.id.tvSearchResult)?.text = data.searchResult

        itemView.findViewById<AppCompatTextView?>(R.id.tvSearchResult)?.setOnClickListener {
            // Reads the text from the view at click time rather than from data.searchResult.
            // Passes the searching flag as condition, so the callback can tell a suggestion tap
            // from a recent-search tap.
            onClickItemWithCallback(itemView, CallBackData(itemView.findViewById<AppCompatTextView>(R.id.tvSearchResult).text.toString(), condition = isOnSearchingData), ActionClick.REQUEST_ITEM_SEARCH_RESULT)
        }
    }
}
