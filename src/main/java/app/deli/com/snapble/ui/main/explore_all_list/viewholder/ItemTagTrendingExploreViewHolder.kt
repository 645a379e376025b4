/*
 * Binds one trending-tag chip and shows the keyword as a hashtag. Taps are reported with the
 * keyword and row position. The isSelected flag from the adapter switches the chip between its
 * selected and unselected look on every bind.
 */
package app.deli.com.snapble.ui.main.explore_all_list.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import java.util.Locale

class ItemTagTrendingExploreViewHolder(view: View) :
    BaseListAllExploreViewHolder(view) {
    override fun bindingListTagTrending(keyWord: String, isSelected: Boolean, listener: (View, CallBackData, ActionClick) -> Unit ,pos: Int) {
        itemView.apply {
            val tvKeyWordTrending = findViewById<AppCompatTextView>(R.id.tvKeyWordTrending)
            val clTrending = findViewById<ConstraintLayout>(R.id.clTrending)
            // Only the first character is upper-cased, using the device locale, so "coffee" shows
            // as "#Coffee" while the listener still receives the raw keyword.
            tvKeyWordTrending?.text = "#${keyWord.capitalize(Locale.getDefault())}"
            // The tap handler sits on clTrending, not on the whole itemView.
            clTrending?.setOnClickListener {
                listener(it, CallBackData(value1 = keyWord, type = pos), ActionClick.REQUEST_CHOICE_ITEM_TAG_TRENDING)
            }
            // Both branches set the selected flag and the text colour (cl2 when selected, cl50
            // otherwise) because a recycled view keeps whatever state it was last given.
            if (isSelected){
                tvKeyWordTrending.apply {
                    this.isSelected = true
                    tvKeyWordTrending?.setTextColor(ContextCompat.getColor(context,R.color.cl2))
                }
            }else{
                tvKeyWordTrending.apply {
                    this.isSelected = false
                    tvKeyWordTrending?.setTextColor(ContextCompat.getColor(context,R.color.cl50))
                }

            }

        }
    }
}
