/*
 * Binds one row of the favourite-place list in one of two shapes, chosen by data.isHeader. A
 * header row invites the user to add a new favourite. A saved-place row can be tapped to move the
 * map there or long-pressed to remove it. Both shapes report through the same callback with
 * different ActionClick values, and every bind resets text, colour and both listeners.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeSearchData

class ItemListAddNewPlaceLocationViewHolder(view: View) :
    BaseListAllExploreViewHolder(view) {
    override fun bindData(
        data: PersonalHomeSearchData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            val tvTitleNewPlace = findViewById<AppCompatTextView>(R.id.tvTitleNewPlace)
            // Both branches set every listener because view holders are reused, so a header bound
            // into a view that last held a saved place must not keep that place's handlers.
            if (data.isHeader) {
                tvTitleNewPlace?.text = resources.getString(
                    R.string.lb_add_new_favorite_map
                )
                tvTitleNewPlace?.setTextColor(
                    ContextCompat.getColor(context, R.color.cl41)
                )
                setOnClickListener {
                    onClickItemWithCallback(
                        it,
                        CallBackData(),
                        ActionClick.REQUEST_DISPLAY_ADD_FAVORITE_PLACE
                    )
                }
                // This clears a long-press handler left by an earlier saved-place binding, which
                // would otherwise request removal of a stale uuid from the header row.
                setOnLongClickListener(null)
            } else {
                tvTitleNewPlace?.text = data.searchResult
                tvTitleNewPlace?.setTextColor(
                    ContextCompat.getColor(context, R.color.cl43)
                )
                // A tap sends the whole data object, since moving the map needs more than an id.
                setOnClickListener {
                    onClickItemWithCallback(
                        it,
                        CallBackData(
                            data = data
                        ),
                        ActionClick.REQUEST_MOVE_MAP_TO_THERE
                    )
                }
                // A long press sends only the uuid, which is all that removal needs.
                setOnLongClickListener {
                    onClickItemWithCallback(
                        it,
                        CallBackData(
                            value1 = data.uuid
                        ),
                        ActionClick.REQUEST_REMOVE_FAVORITE_PLACE
                    )
                    // Returning true consumes the long press, so the ordinary click handler does
                    // not also fire when the finger lifts.
                    return@setOnLongClickListener true
                }
            }
        }
    }
}
